// Stand-in for the Xamarin.Android runtime's mono.android.Runtime, which no registry serves:
// register records the managed type a Java callable wrapper stands for and binds its natives
// (through JNI RegisterNatives, in runtime.c beside this file) so that a call reaches the handler
// of the instance's managed peer. The handler getter GetXxx_...Handler names the peer's public
// method Xxx, taking the native's parameters.
package mono.android;

import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Runtime
{
	static final Map<Class<?>, String> types = new HashMap<> ();
	private static final Map<String, String> handlers = new HashMap<> ();
	// The signature shapes that runtime.c has a trampoline for, in its order.
	private static final List<String> shapes = List.of ("(LI)L", "(LI)V", "()I", "(I)J", "(I)I");
	private static final StackWalker walker = StackWalker.getInstance (StackWalker.Option.RETAIN_CLASS_REFERENCE);

	static {
		System.load (System.getProperty ("monostub.library"));
	}

	private Runtime ()
	{
	}

	// methods holds entries name:JNI signature:handler getter, one per line.
	public static void register (String managedType, Class<?> cls, String methods)
	{
		types.put (cls, managedType);
		for (String entry : methods.split ("\n")) {
			if (entry.isEmpty ())
				continue;
			String[] part = entry.split (":");
			int shape = shapes.indexOf (part[1].replaceAll ("L[^;]*;", "L"));
			if (shape < 0)
				throw new UnsupportedOperationException ("no trampoline for " + entry);
			// RegisterNatives throws NoSuchMethodError when no native of cls matches.
			bind (cls, part[0], part[1], shape);
			handlers.put (cls.getName () + "." + part[0], part[2].substring (3, part[2].length () - 7).split ("_")[0]);
		}
	}

	private static native void bind (Class<?> cls, String name, String signature, int shape);

	// Called by the trampolines from within the native method; a and i are its parameters where
	// it has them.
	private static Object dispatch (Object self, Object a, int i) throws Throwable
	{
		StackWalker.StackFrame called = walker.walk (frames -> frames.skip (1).findFirst ()).get ();
		Object peer = TypeManager.peer (self);
		if (peer == null)
			throw new IllegalStateException ("no managed peer for " + self);
		MethodType type = called.getMethodType ();
		Method handler = peer.getClass ().getMethod (handlers.get (called.getDeclaringClass ().getName () + "." + called.getMethodName ()), type.parameterArray ());
		if (!type.returnType ().isAssignableFrom (handler.getReturnType ()))
			throw new IllegalStateException (handler + " does not return " + type.returnType ());
		Object[] args = type.parameterCount () == 2 ? new Object[] { a, i } : type.parameterCount () == 1 ? new Object[] { i } : new Object[0];
		try {
			return handler.invoke (peer, args);
		} catch (InvocationTargetException e) {
			throw e.getCause ();
		}
	}
}
