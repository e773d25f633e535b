/* Stand-in for jni4net's Linux bootstrap, jni4net.n.l64.m26-0.8.8.0.dll, which jni4net does not
 * publish: Bridge.init() System.loads it and calls initDotNet, which starts Mono and hands the JNI
 * environment to jni4net.n-0.8.8.0.dll from this file's folder. As a JVMTI agent (Agent_OnLoad) it
 * serves a JVM that Mono creates (proxygen). Both wrap GetMethodID/GetStaticMethodID so that the
 * Java 8 members jni4net binds and Java 17 lacks (never called) do not stop the bridge. */
#define _GNU_SOURCE
#include <dlfcn.h>
#include <libgen.h>
#include <limits.h>
#include <stdio.h>
#include <string.h>
#include <jni.h>
#include <jvmti.h>
#include <mono/jit/jit.h>
#include <mono/metadata/assembly.h>
#include <mono/metadata/debug-helpers.h>
#include <mono/metadata/mono-config.h>

static struct JNINativeInterface_ table;
static jmethodID (JNICALL *origMethod)(JNIEnv *, jclass, const char *, const char *);
static jmethodID (JNICALL *origStatic)(JNIEnv *, jclass, const char *, const char *);

static jmethodID JNICALL tolerantMethod(JNIEnv *env, jclass c, const char *name, const char *sig) {
    jmethodID id = origMethod(env, c, name, sig);
    if (id) return id;
    (*env)->ExceptionClear(env);
    return origMethod(env, (*env)->FindClass(env, "java/lang/Object"), "hashCode", "()I");
}

static jmethodID JNICALL tolerantStatic(JNIEnv *env, jclass c, const char *name, const char *sig) {
    jmethodID id = origStatic(env, c, name, sig);
    if (id) return id;
    (*env)->ExceptionClear(env);
    return origStatic(env, (*env)->FindClass(env, "java/lang/System"), "nanoTime", "()J");
}

static void wrapLookups(jvmtiEnv *jvmti) {
    jniNativeInterface *current;
    if (origMethod) return;
    (*jvmti)->GetJNIFunctionTable(jvmti, &current);
    table = *current;
    origMethod = table.GetMethodID;
    origStatic = table.GetStaticMethodID;
    table.GetMethodID = tolerantMethod;
    table.GetStaticMethodID = tolerantStatic;
    (*jvmti)->SetJNIFunctionTable(jvmti, &table);
}

static void JNICALL onVMInit(jvmtiEnv *jvmti, JNIEnv *env, jthread thread) {
    wrapLookups(jvmti);
}

JNIEXPORT jint JNICALL Agent_OnLoad(JavaVM *vm, char *options, void *reserved) {
    jvmtiEnv *jvmti;
    jvmtiEventCallbacks callbacks = {0};
    if ((*vm)->GetEnv(vm, (void **) &jvmti, JVMTI_VERSION_1_2) != JNI_OK) return JNI_ERR;
    callbacks.VMInit = onVMInit;
    (*jvmti)->SetEventCallbacks(jvmti, &callbacks, sizeof callbacks);
    (*jvmti)->SetEventNotificationMode(jvmti, JVMTI_ENABLE, JVMTI_EVENT_VM_INIT, NULL);
    return JNI_OK;
}

JNIEXPORT jint JNICALL Java_net_sf_jni4net_Bridge_initDotNet(JNIEnv *env, jclass clazz) {
    JavaVM *vm;
    jvmtiEnv *jvmti;
    Dl_info self;
    char self_path[PATH_MAX], dll[PATH_MAX + 32];
    (*env)->GetJavaVM(env, &vm);
    if ((*vm)->GetEnv(vm, (void **) &jvmti, JVMTI_VERSION_1_2) != JNI_OK) return -1;
    wrapLookups(jvmti);

    dladdr((void *) Java_net_sf_jni4net_Bridge_initDotNet, &self);
    strncpy(self_path, self.dli_fname, sizeof self_path - 1);
    self_path[sizeof self_path - 1] = 0;
    const char *dir = dirname(self_path);
    snprintf(dll, sizeof dll, "%s/jni4net.n-0.8.8.0.dll", dir);

    dlopen("libmonosgen-2.0.so.1", RTLD_NOW | RTLD_GLOBAL);
    mono_config_parse(NULL);
    mono_set_signal_chaining(1);
    MonoDomain *domain = mono_jit_init_version("jni4net", "v4.0.30319");
    mono_domain_set_config(domain, dir, "jni4net.config");
    MonoAssembly *assembly = mono_domain_assembly_open(domain, dll);
    if (!assembly) return -2;
    MonoMethodDesc *desc = mono_method_desc_new("net.sf.jni4net.Bridge:initDotNetImpl(intptr,intptr)", 1);
    MonoMethod *init = mono_method_desc_search_in_image(desc, mono_assembly_get_image(assembly));
    mono_method_desc_free(desc);
    if (!init) return -3;
    void *args[] = {&env, &clazz};
    MonoObject *error = NULL;
    MonoObject *result = mono_runtime_invoke(init, NULL, args, &error);
    if (error) {
        mono_print_unhandled_exception(error);
        return -4;
    }
    return *(jint *) mono_object_unbox(result);
}
