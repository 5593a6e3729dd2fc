/*
 * Wraps an item view in a RecyclerView view holder whose Java side only passes the view to its
 * superclass, activates the managed PlayTube peer with the same view, and holds references from
 * the managed side.
 */
package md5308c273b1b17a29f1fa75b5a3a616a41;

public class Videos_ByKey_AdapterViewHolder
	extends android.support.v7.widget.RecyclerView.ViewHolder
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Registers this peer type with the Mono runtime.
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("PlayTube.Adapters.Videos_ByKey_AdapterViewHolder, PlayTube", Videos_ByKey_AdapterViewHolder.class, __md_methods);
	}


	public Videos_ByKey_AdapterViewHolder (android.view.View itemView)
	{
		super (itemView);
		// Skipped when a subclass is being built, so activation runs only for this exact class.
		if (getClass () == Videos_ByKey_AdapterViewHolder.class)
			mono.android.TypeManager.Activate ("PlayTube.Adapters.Videos_ByKey_AdapterViewHolder, PlayTube", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { itemView });
	}

	// Keeps references handed over by the managed side alive.
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Nothing happens when no reference was ever added, since the list is still null.
		if (refList != null)
			refList.clear ();
	}
}
