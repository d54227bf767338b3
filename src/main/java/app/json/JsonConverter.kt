package app.json

import org.json.JSONObject
import java.lang.reflect.Modifier

/**
 * Fills a new instance of a class with a no-argument constructor from a JSON object: each
 * instance field whose name is a key gets that key's value (strings, numbers and booleans).
 */
class JsonConverter {
    fun parse(type: Class<*>, json: String): Any? {
        val obj = JSONObject(json)
        val instance = type.getDeclaredConstructor().newInstance()
        for (field in type.declaredFields) {
            if (Modifier.isStatic(field.modifiers) || !obj.has(field.name) || obj.isNull(field.name)) continue
            field.isAccessible = true
            val name = field.name
            when (field.type) {
                String::class.java -> field.set(instance, obj.getString(name))
                Int::class.javaPrimitiveType, Int::class.javaObjectType -> field.set(instance, obj.getInt(name))
                Long::class.javaPrimitiveType, Long::class.javaObjectType -> field.set(instance, obj.getLong(name))
                Double::class.javaPrimitiveType, Double::class.javaObjectType -> field.set(instance, obj.getDouble(name))
                Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> field.set(instance, obj.getBoolean(name))
            }
        }
        return instance
    }
}
