package app.network

/**
 * Configuration applied to the JSON format.
 */
val JsonSettings: qi.i_2.() -> Unit = {
    a = true
    d = true
    l = true
    e = true
    f = false
    i = false
}
