/*
 * Stand-in for the native library nativeEncrypt, whose code is not in the project. It implements
 * the natives of the app's utils.JniUtils with this stand-in's own reversible scheme, which the
 * backend replacement in stubs/ decodes:
 *
 * encryptionParameters(plain, data): standard Base64 (RFC 4648 alphabet A-Za-z0-9+/, '=' padding,
 *   no line breaks) of the UTF-8 bytes of plain (String.getBytes("UTF-8")). data is ignored. A null
 *   plain gives "". Decoding: Base64-decode, then read the bytes as UTF-8.
 *
 * getSignature(map, token): puts two entries into the map itself:
 *   "timestamp" = System.currentTimeMillis() as a decimal string, then
 *   "sign" = 16 lowercase hex digits of the 64-bit FNV-1a hash (offset basis 0xcbf29ce484222325,
 *   prime 0x100000001b3) of the UTF-8 bytes of
 *     S = k1=v1&k2=v2&...&kn=vn&key=token
 *   over every key of the map but "sign", in ascending String.compareTo order, with "" for a null
 *   value (and for a null token). S includes the new "timestamp".
 *
 * Built with: gcc -shared -fPIC -O2 -I$JAVA_HOME/include -I$JAVA_HOME/include/linux
 *   -o libnativeEncrypt.so nativeEncrypt.c
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>

static const char BASE64[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

/* True when a Java call has thrown; the exception then reaches the Java caller. */
#define THROWN ((*env)->ExceptionCheck(env))

/* The UTF-8 bytes of a Java string, as String.getBytes("UTF-8") gives them; NULL if it threw. */
static jbyteArray utf8_bytes(JNIEnv *env, jstring text) {
    jclass string_class = (*env)->FindClass(env, "java/lang/String");
    jmethodID get_bytes = (*env)->GetMethodID(env, string_class, "getBytes", "(Ljava/lang/String;)[B");
    jstring charset = (*env)->NewStringUTF(env, "UTF-8");
    jbyteArray bytes = (*env)->CallObjectMethod(env, text, get_bytes, charset);
    return THROWN ? NULL : bytes;
}

/* map.put(key, value); false if it threw. */
static int map_put(JNIEnv *env, jobject map, const char *key, const char *value) {
    jclass map_class = (*env)->FindClass(env, "java/util/Map");
    jmethodID put = (*env)->GetMethodID(env, map_class, "put",
                                        "(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;");
    jstring jkey = (*env)->NewStringUTF(env, key);
    jstring jvalue = (*env)->NewStringUTF(env, value);
    (*env)->DeleteLocalRef(env, (*env)->CallObjectMethod(env, map, put, jkey, jvalue));
    return !THROWN;
}

/* builder.append(text); false if it threw. */
static int append(JNIEnv *env, jobject builder, jmethodID append_method, jobject text) {
    (*env)->DeleteLocalRef(env, (*env)->CallObjectMethod(env, builder, append_method, text));
    return !THROWN;
}

/* S as described at the top, as a Java string; NULL if a Java call threw. */
static jstring signed_text(JNIEnv *env, jobject map, jstring token) {
    jclass tree_class = (*env)->FindClass(env, "java/util/TreeMap");
    jmethodID tree_new = (*env)->GetMethodID(env, tree_class, "<init>", "(Ljava/util/Map;)V");
    jmethodID entry_set = (*env)->GetMethodID(env, tree_class, "entrySet", "()Ljava/util/Set;");
    jclass set_class = (*env)->FindClass(env, "java/util/Set");
    jmethodID iterator = (*env)->GetMethodID(env, set_class, "iterator", "()Ljava/util/Iterator;");
    jclass iterator_class = (*env)->FindClass(env, "java/util/Iterator");
    jmethodID has_next = (*env)->GetMethodID(env, iterator_class, "hasNext", "()Z");
    jmethodID next = (*env)->GetMethodID(env, iterator_class, "next", "()Ljava/lang/Object;");
    jclass entry_class = (*env)->FindClass(env, "java/util/Map$Entry");
    jmethodID get_key = (*env)->GetMethodID(env, entry_class, "getKey", "()Ljava/lang/Object;");
    jmethodID get_value = (*env)->GetMethodID(env, entry_class, "getValue", "()Ljava/lang/Object;");
    jclass object_class = (*env)->FindClass(env, "java/lang/Object");
    jmethodID equals = (*env)->GetMethodID(env, object_class, "equals", "(Ljava/lang/Object;)Z");
    jclass builder_class = (*env)->FindClass(env, "java/lang/StringBuilder");
    jmethodID builder_new = (*env)->GetMethodID(env, builder_class, "<init>", "()V");
    jmethodID append_method = (*env)->GetMethodID(env, builder_class, "append",
                                                  "(Ljava/lang/Object;)Ljava/lang/StringBuilder;");
    jmethodID to_string = (*env)->GetMethodID(env, builder_class, "toString", "()Ljava/lang/String;");
    jstring sign_key = (*env)->NewStringUTF(env, "sign");
    jstring equals_sign = (*env)->NewStringUTF(env, "=");
    jstring ampersand = (*env)->NewStringUTF(env, "&");
    jstring empty = (*env)->NewStringUTF(env, "");
    jstring key_part = (*env)->NewStringUTF(env, "key=");

    /* A TreeMap copy iterates its keys in String.compareTo order. */
    jobject sorted = (*env)->NewObject(env, tree_class, tree_new, map);
    if (THROWN) return NULL;
    jobject entries = (*env)->CallObjectMethod(env, sorted, entry_set);
    if (THROWN) return NULL;
    jobject it = (*env)->CallObjectMethod(env, entries, iterator);
    if (THROWN) return NULL;
    jobject builder = (*env)->NewObject(env, builder_class, builder_new);
    if (THROWN) return NULL;
    for (;;) {
        jboolean more = (*env)->CallBooleanMethod(env, it, has_next);
        if (THROWN) return NULL;
        if (!more) break;
        jobject entry = (*env)->CallObjectMethod(env, it, next);
        if (THROWN) return NULL;
        jobject key = (*env)->CallObjectMethod(env, entry, get_key);
        if (THROWN) return NULL;
        jboolean is_sign = (*env)->CallBooleanMethod(env, sign_key, equals, key);
        if (THROWN) return NULL;
        if (!is_sign) {
            jobject value = (*env)->CallObjectMethod(env, entry, get_value);
            if (THROWN || !append(env, builder, append_method, key) || !append(env, builder, append_method, equals_sign)
                || !append(env, builder, append_method, value ? value : empty)
                || !append(env, builder, append_method, ampersand)) {
                return NULL;
            }
            (*env)->DeleteLocalRef(env, value);
        }
        (*env)->DeleteLocalRef(env, key);
        (*env)->DeleteLocalRef(env, entry);
    }
    if (!append(env, builder, append_method, key_part) || !append(env, builder, append_method, token ? token : empty)) {
        return NULL;
    }
    jstring text = (*env)->CallObjectMethod(env, builder, to_string);
    return THROWN ? NULL : text;
}

JNIEXPORT void JNICALL
Java_com_briletro_jrgc_cfinance_utils_JniUtils_getSignature(JNIEnv *env, jclass clazz, jobject map, jstring token) {
    jclass system_class = (*env)->FindClass(env, "java/lang/System");
    jmethodID now = (*env)->GetStaticMethodID(env, system_class, "currentTimeMillis", "()J");
    jlong millis = (*env)->CallStaticLongMethod(env, system_class, now);
    if (THROWN) return;
    char text[24];
    snprintf(text, sizeof text, "%lld", (long long) millis);
    if (!map_put(env, map, "timestamp", text)) return;

    jstring signed_string = signed_text(env, map, token);
    if (signed_string == NULL) return;
    jbyteArray bytes = utf8_bytes(env, signed_string);
    if (bytes == NULL) return;
    jsize length = (*env)->GetArrayLength(env, bytes);
    jbyte *data = (*env)->GetByteArrayElements(env, bytes, NULL);
    uint64_t hash = 0xcbf29ce484222325ULL;
    for (jsize i = 0; i < length; i++) {
        hash ^= (uint8_t) data[i];
        hash *= 0x100000001b3ULL;
    }
    (*env)->ReleaseByteArrayElements(env, bytes, data, JNI_ABORT);
    snprintf(text, sizeof text, "%016llx", (unsigned long long) hash);
    map_put(env, map, "sign", text);
}

JNIEXPORT jstring JNICALL
Java_com_briletro_jrgc_cfinance_utils_JniUtils_encryptionParameters(JNIEnv *env, jclass clazz, jstring plain,
                                                                    jstring data) {
    if (plain == NULL) {
        return (*env)->NewStringUTF(env, "");
    }
    jbyteArray bytes = utf8_bytes(env, plain);
    if (bytes == NULL) {
        return NULL;
    }
    jsize length = (*env)->GetArrayLength(env, bytes);
    jbyte *in = (*env)->GetByteArrayElements(env, bytes, NULL);
    char *out = malloc(((size_t) length + 2) / 3 * 4 + 1);
    size_t o = 0;
    for (jsize i = 0; i < length; i += 3) {
        uint32_t chunk = (uint32_t) (uint8_t) in[i] << 16;
        if (i + 1 < length) chunk |= (uint32_t) (uint8_t) in[i + 1] << 8;
        if (i + 2 < length) chunk |= (uint8_t) in[i + 2];
        out[o++] = BASE64[chunk >> 18 & 63];
        out[o++] = BASE64[chunk >> 12 & 63];
        out[o++] = i + 1 < length ? BASE64[chunk >> 6 & 63] : '=';
        out[o++] = i + 2 < length ? BASE64[chunk & 63] : '=';
    }
    out[o] = '\0';
    (*env)->ReleaseByteArrayElements(env, bytes, in, JNI_ABORT);
    jstring result = (*env)->NewStringUTF(env, out);
    free(out);
    return result;
}
