/*
 * Stand-in for libdroidguard.so, the native VM that runs signed DroidGuard programs. The VM is
 * not rebuilt: this plain library implements the native methods that DroidGuard declares and
 * computes only from its input. A handle keeps the flow name and counts the events it is given.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
  char *flow_name;
  jint events;
} vm_state;

/* Appends len bytes to the growing buffer *out. */
static void append(char **out, size_t *out_len, const char *bytes, size_t len) {
  *out = realloc(*out, *out_len + len + 1);
  memcpy(*out + *out_len, bytes, len);
  *out_len += len;
  (*out)[*out_len] = '\0';
}

static void append_jstring(JNIEnv *env, char **out, size_t *out_len, jstring value) {
  if (value == NULL) {
    append(out, out_len, "null", 4);
    return;
  }
  const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
  append(out, out_len, chars, strlen(chars));
  (*env)->ReleaseStringUTFChars(env, value, chars);
}

static jbyteArray to_byte_array(JNIEnv *env, const char *bytes, size_t len) {
  jbyteArray result = (*env)->NewByteArray(env, (jsize) len);
  (*env)->SetByteArrayRegion(env, result, 0, (jsize) len, (const jbyte *) bytes);
  return result;
}

/* Builds "flow|key=value|key=value..." from the flattened content binding. */
static char *snapshot(JNIEnv *env, vm_state *vm, jobjectArray binding, size_t *len) {
  char *out = NULL;
  *len = 0;
  append(&out, len, vm->flow_name, strlen(vm->flow_name));
  jsize count = binding == NULL ? 0 : (*env)->GetArrayLength(env, binding);
  for (jsize i = 0; i + 1 < count; i += 2) {
    append(&out, len, "|", 1);
    append_jstring(env, &out, len, (*env)->GetObjectArrayElement(env, binding, i));
    append(&out, len, "=", 1);
    append_jstring(env, &out, len, (*env)->GetObjectArrayElement(env, binding, i + 1));
  }
  return out;
}

JNIEXPORT jlong JNICALL Java_com_google_ccc_abuse_droidguard_DroidGuard_initNative(
    JNIEnv *env, jobject self, jobject context, jstring flow_name, jbyteArray code,
    jobject runtime_api, jobject extras, jint fd, jint runtime_environment,
    jboolean allow_posix_signals_handling) {
  if (code == NULL || (*env)->GetArrayLength(env, code) == 0) {
    return 0;
  }
  vm_state *vm = calloc(1, sizeof(vm_state));
  size_t len = 0;
  vm->flow_name = NULL;
  append_jstring(env, &vm->flow_name, &len, flow_name);
  return (jlong) (intptr_t) vm;
}

JNIEXPORT jbyteArray JNICALL Java_com_google_ccc_abuse_droidguard_DroidGuard_ssNative(
    JNIEnv *env, jclass cls, jlong ctx, jobjectArray content_binding) {
  size_t len;
  char *bytes = snapshot(env, (vm_state *) (intptr_t) ctx, content_binding, &len);
  jbyteArray result = to_byte_array(env, bytes, len);
  free(bytes);
  return result;
}

JNIEXPORT jbyteArray JNICALL Java_com_google_ccc_abuse_droidguard_DroidGuard_xssNative(
    JNIEnv *env, jclass cls, jlong ctx, jobjectArray content_binding, jobject custom_data) {
  size_t len;
  char *bytes = snapshot(env, (vm_state *) (intptr_t) ctx, content_binding, &len);
  append(&bytes, &len, "|", 1);
  jclass string_class = (*env)->FindClass(env, "java/lang/String");
  jmethodID value_of = (*env)->GetStaticMethodID(
      env, string_class, "valueOf", "(Ljava/lang/Object;)Ljava/lang/String;");
  append_jstring(env, &bytes, &len,
      (jstring) (*env)->CallStaticObjectMethod(env, string_class, value_of, custom_data));
  jbyteArray result = to_byte_array(env, bytes, len);
  free(bytes);
  return result;
}

JNIEXPORT void JNICALL Java_com_google_ccc_abuse_droidguard_DroidGuard_heNative(
    JNIEnv *env, jclass cls, jlong ctx, jobject event_data) {
  ((vm_state *) (intptr_t) ctx)->events++;
}

JNIEXPORT jbyteArray JNICALL Java_com_google_ccc_abuse_droidguard_DroidGuard_dumpNative(
    JNIEnv *env, jclass cls, jlong ctx) {
  vm_state *vm = (vm_state *) (intptr_t) ctx;
  size_t len = strlen(vm->flow_name) + 32;
  char *bytes = malloc(len);
  len = snprintf(bytes, len, "%s|events=%d", vm->flow_name, (int) vm->events);
  jbyteArray result = to_byte_array(env, bytes, len);
  free(bytes);
  return result;
}

JNIEXPORT void JNICALL Java_com_google_ccc_abuse_droidguard_DroidGuard_entryHelperNative(
    JNIEnv *env, jclass cls, jlong ctx) {
}

JNIEXPORT jint JNICALL Java_com_google_ccc_abuse_droidguard_DroidGuard_lcsNative(
    JNIEnv *env, jclass cls, jlong ctx) {
  return 0;
}

JNIEXPORT void JNICALL Java_com_google_ccc_abuse_droidguard_DroidGuard_closeNative(
    JNIEnv *env, jclass cls, jlong ctx, jobjectArray unused) {
  vm_state *vm = (vm_state *) (intptr_t) ctx;
  free(vm->flow_name);
  free(vm);
}
