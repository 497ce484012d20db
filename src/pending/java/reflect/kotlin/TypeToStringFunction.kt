package reflect.kotlin

import java.lang.reflect.Type

/** Reference to [typeToString] as a function value. */
public val TypeToStringFunction: (Type) -> String = ::typeToString
