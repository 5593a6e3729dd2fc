/* Stand-in for the Xamarin.Android runtime's native binding, which no registry serves: one
 * trampoline per signature shape that the wrappers' natives use, each calling
 * mono.android.Runtime.dispatch from within the native method, which tells dispatch which one it is. */
#include <jni.h>

static jclass runtime;
static jmethodID dispatch;

static jobject call (JNIEnv *env, jobject self, jobject a, jint i)
{
	return (*env)->CallStaticObjectMethod (env, runtime, dispatch, self, a, i);
}

static jlong number (JNIEnv *env, jobject result)
{
	if ((*env)->ExceptionCheck (env))
		return 0;
	jclass number = (*env)->FindClass (env, "java/lang/Number");
	return (*env)->CallLongMethod (env, result, (*env)->GetMethodID (env, number, "longValue", "()J"));
}

static jobject object_LI (JNIEnv *env, jobject self, jobject a, jint i) { return call (env, self, a, i); }
static void void_LI (JNIEnv *env, jobject self, jobject a, jint i) { call (env, self, a, i); }
static jint int_ (JNIEnv *env, jobject self) { return (jint) number (env, call (env, self, NULL, 0)); }
static jlong long_I (JNIEnv *env, jobject self, jint i) { return number (env, call (env, self, NULL, i)); }
static jint int_I (JNIEnv *env, jobject self, jint i) { return (jint) number (env, call (env, self, NULL, i)); }

/* In the order of Runtime.shapes. */
static void *trampolines[] = { object_LI, void_LI, int_, long_I, int_I };

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass cls, jclass target, jstring name, jstring signature, jint shape)
{
	if (runtime == NULL) {
		runtime = (*env)->NewGlobalRef (env, cls);
		dispatch = (*env)->GetStaticMethodID (env, cls, "dispatch", "(Ljava/lang/Object;Ljava/lang/Object;I)Ljava/lang/Object;");
	}
	const char *n = (*env)->GetStringUTFChars (env, name, NULL);
	const char *s = (*env)->GetStringUTFChars (env, signature, NULL);
	JNINativeMethod method = { (char *) n, (char *) s, trampolines[shape] };
	(*env)->RegisterNatives (env, target, &method, 1);
	(*env)->ReleaseStringUTFChars (env, name, n);
	(*env)->ReleaseStringUTFChars (env, signature, s);
}
