/*
 * Presents a RecyclerView adapter to Android in which every callback (creating and binding view
 * holders, item count, item IDs and view types) goes through a matching private native method
 * handled by the managed PlayTube type. The static block registers those methods when the class is
 * initialised, which happens before any instance is built, so the bindings exist by the first
 * callback. Each constructor then activates the managed peer. refList keeps objects the managed
 * side hands over alive until it asks for them to be cleared.
 */
package md5308c273b1b17a29f1fa75b5a3a616a41;

public class VideosByType_Adapter
	extends android.support.v7.widget.RecyclerView.Adapter
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Binds the native methods below to their managed handlers in the Mono runtime.
	static {
		// One newline-terminated line per native method: name, JNI signature, then the managed
		// handler getter. Each line must agree with a native declaration below.
		__md_methods = 
			"n_onCreateViewHolder:(Landroid/view/ViewGroup;I)Landroid/support/v7/widget/RecyclerView$ViewHolder;:GetOnCreateViewHolder_Landroid_view_ViewGroup_IHandler\n" +
			"n_onBindViewHolder:(Landroid/support/v7/widget/RecyclerView$ViewHolder;I)V:GetOnBindViewHolder_Landroid_support_v7_widget_RecyclerView_ViewHolder_IHandler\n" +
			"n_getItemCount:()I:GetGetItemCountHandler\n" +
			"n_getItemId:(I)J:GetGetItemId_IHandler\n" +
			"n_getItemViewType:(I)I:GetGetItemViewType_IHandler\n" +
			"";
		mono.android.Runtime.register ("PlayTube.Adapters.VideosByType_Adapter, PlayTube", VideosByType_Adapter.class, __md_methods);
	}


	public VideosByType_Adapter ()
	{
		super ();
		// The exact-class check stops this activation from running when a subclass is being
		// constructed.
		if (getClass () == VideosByType_Adapter.class)
			mono.android.TypeManager.Activate ("PlayTube.Adapters.VideosByType_Adapter, PlayTube", "", this, new java.lang.Object[] {  });
	}

	public VideosByType_Adapter (android.app.Activity activity)
	{
		super ();
		// The activity is passed to the managed constructor whose parameter type is named in the
		// second argument.
		if (getClass () == VideosByType_Adapter.class)
			mono.android.TypeManager.Activate ("PlayTube.Adapters.VideosByType_Adapter, PlayTube", "Android.App.Activity, Mono.Android", this, new java.lang.Object[] { activity });
	}


	public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder (android.view.ViewGroup parent, int viewType)
	{
		return n_onCreateViewHolder (parent, viewType);
	}

	private native android.support.v7.widget.RecyclerView.ViewHolder n_onCreateViewHolder (android.view.ViewGroup parent, int viewType);


	public void onBindViewHolder (android.support.v7.widget.RecyclerView.ViewHolder holder, int position)
	{
		n_onBindViewHolder (holder, position);
	}

	private native void n_onBindViewHolder (android.support.v7.widget.RecyclerView.ViewHolder holder, int position);


	public int getItemCount ()
	{
		// The count comes wholly from the managed side; RecyclerView binds positions 0 to count
		// minus one.
		return n_getItemCount ();
	}

	private native int n_getItemCount ();


	public long getItemId (int position)
	{
		return n_getItemId (position);
	}

	private native long n_getItemId (int position);


	public int getItemViewType (int position)
	{
		return n_getItemViewType (position);
	}

	private native int n_getItemViewType (int position);

	// Keeps references handed over by the managed side alive.
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Allocated lazily on the first add, and duplicates are not filtered out.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clears the references but keeps the list; a null list means nothing was ever added.
		if (refList != null)
			refList.clear ();
	}
}
