package reflect.kotlin

/** Reference to [Class.getComponentType] as a function value. */
internal val ComponentTypeFunction: (Class<*>) -> Class<*>? = Class<*>::getComponentType
