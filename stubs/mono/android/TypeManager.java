// Stand-in for the Xamarin.Android runtime's mono.android.TypeManager, which no registry serves:
// Activate creates a Java callable wrapper's managed peer. The managed (C#) side is not here, so
// whoever plays it supplies its managed types, each as a factory taking the activation's arguments.
package mono.android;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

public final class TypeManager
{
	private static final Map<String, Function<Object[], Object>> supplied = new HashMap<> ();
	private static final Map<Object, Object> peers = new WeakHashMap<> ();

	private TypeManager ()
	{
	}

	// Supplies the managed type that the wrapper class registered itself for.
	public static void supply (Class<?> wrapper, Function<Object[], Object> managedType) throws ClassNotFoundException
	{
		Class.forName (wrapper.getName (), true, wrapper.getClassLoader ());
		supplied.put (Runtime.types.get (wrapper), managedType);
	}

	// The managed peer of a wrapper instance, or null when none was activated.
	public static Object peer (Object instance)
	{
		return peers.get (instance);
	}

	// sig lists the managed types of args, ':'-separated, "" for none.
	public static void Activate (String typeName, String sig, Object instance, Object[] args)
	{
		if ((sig.isEmpty () ? 0 : sig.split (":").length) != args.length)
			throw new IllegalArgumentException ("'" + sig + "' does not list " + args.length + " argument types");
		Function<Object[], Object> managedType = supplied.get (typeName);
		if (managedType == null)
			throw new IllegalStateException ("no managed type supplied for " + typeName);
		peers.put (instance, managedType.apply (args));
	}
}
