/*
 * Picks, per Retrofit type, which JSON library reads a response or writes a request body. Retrofit
 * asks the factory once per declared type when it builds a call's converter. isKotlinx inspects
 * that type; a negative answer hands the work to the wrapped Gson factory, and a positive one gets
 * a converter built here from the kotlinx serializer for that exact type.
 */
package com.android.papershiftstempeluhr.api

import com.google.gson.Gson
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Reads and writes each model with the library its annotations are for: kotlinx.serialization
 * when the class, or a List's element class, is annotated @Serializable, Gson otherwise. Both
 * libraries would claim every type, so one factory has to choose.
 */
class JsonConverterFactory(gson: Gson) : Converter.Factory() {

    private val gsonFactory = GsonConverterFactory.create(gson)

    private val json = Json { ignoreUnknownKeys = true }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        if (!isKotlinx(type)) return gsonFactory.responseBodyConverter(type, annotations, retrofit)

        val serializer = serializer(type)
        // use closes the body even when decoding throws.
        return Converter<ResponseBody, Any> { body -> body.use { json.decodeFromString(serializer, it.string()) } }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        if (!isKotlinx(type)) {
            return gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
        }

        @Suppress("UNCHECKED_CAST")
        val serializer = serializer(type) as KSerializer<Any>
        // The shared Json keeps kotlinx's default of leaving out properties that equal their
        // declared default, such as isHalfDay = false.
        return Converter<Any, RequestBody> { value -> RequestBody.create(JSON, json.encodeToString(serializer, value)) }
    }

    private fun isKotlinx(type: Type): Boolean {
        val rawType = getRawType(type)
        // Only List is looked into, and only its first type argument. List<PublicHoliday> goes to
        // kotlinx, while a Set or array of it falls to the raw-type check and so to Gson.
        if (List::class.java.isAssignableFrom(rawType) && type is ParameterizedType) {
            return getRawType(getParameterUpperBound(0, type)).isAnnotationPresent(Serializable::class.java)
        }
        return rawType.isAnnotationPresent(Serializable::class.java)
    }

    private companion object {
        val JSON: MediaType = MediaType.get("application/json; charset=UTF-8")
    }
}
