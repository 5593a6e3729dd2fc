// Stand-in for the Xamarin.Android runtime's mono.android.IGCUserPeer, which no registry serves:
// a Java object whose managed peer hands it references to keep alive.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (Object obj);

	void monodroidClearReferences ();
}
