package md5308c273b1b17a29f1fa75b5a3a616a41;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.function.Function;
import mono.android.TypeManager;

// Plays the managed (C#) side for the tests and the example: one managed adapter type serves the
// five video lists, showing the titles one TextView row each, held by the list's wrapper ViewHolder.
public class ManagedSide
{
	public static String[] titles = { "First", "Second", "Third" };

	public final Object[] args;
	private final Function<View, RecyclerView.ViewHolder> newHolder;

	ManagedSide (Function<View, RecyclerView.ViewHolder> newHolder, Object[] args)
	{
		this.newHolder = newHolder;
		this.args = args;
	}

	public RecyclerView.ViewHolder OnCreateViewHolder (ViewGroup parent, int viewType)
	{
		return newHolder.apply (new TextView (parent.getContext ()));
	}

	public void OnBindViewHolder (RecyclerView.ViewHolder holder, int position)
	{
		((TextView) holder.itemView).setText (titles[position]);
	}

	public int GetItemCount ()
	{
		return titles.length;
	}

	public long GetItemId (int position)
	{
		return 1000 + position;
	}

	public int GetItemViewType (int position)
	{
		return position % 2;
	}

	// The managed peer of a wrapper ViewHolder: the row's view it was given.
	public static class Row
	{
		public final View view;

		Row (Object[] args)
		{
			view = (View) args[0];
		}
	}

	public static void supply () throws ClassNotFoundException
	{
		supply (VideosByCategory_Adapter.class, VideosByCategory_AdapterViewHolder.class, VideosByCategory_AdapterViewHolder::new);
		supply (VideosByType_Adapter.class, VideosByType_AdapterViewHolder.class, VideosByType_AdapterViewHolder::new);
		supply (Videos_ByKey_Adapter.class, Videos_ByKey_AdapterViewHolder.class, Videos_ByKey_AdapterViewHolder::new);
		supply (WatchLaterVideos_Adapter.class, WatchLaterVideos_AdapterViewHolder.class, WatchLaterVideos_AdapterViewHolder::new);
		supply (WatchOfflineVideos_Adapter.class, WatchOfflineVideos_AdapterViewHolder.class, WatchOfflineVideos_AdapterViewHolder::new);
	}

	private static void supply (Class<?> adapter, Class<?> holder, Function<View, RecyclerView.ViewHolder> newHolder) throws ClassNotFoundException
	{
		TypeManager.supply (adapter, args -> new ManagedSide (newHolder, args));
		TypeManager.supply (holder, Row::new);
	}

	// Puts the adapter in a RecyclerView with a LinearLayoutManager in the activity, measured and laid out.
	public static RecyclerView show (Activity activity, RecyclerView.Adapter adapter)
	{
		adapter.setHasStableIds (true);
		RecyclerView list = new RecyclerView (activity);
		list.setLayoutManager (new LinearLayoutManager (activity));
		list.setAdapter (adapter);
		activity.setContentView (list);
		list.measure (View.MeasureSpec.makeMeasureSpec (480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec (800, View.MeasureSpec.EXACTLY));
		list.layout (0, 0, 480, 800);
		return list;
	}
}
