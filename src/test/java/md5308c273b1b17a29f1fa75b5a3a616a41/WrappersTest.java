/*
 * Checks under Robolectric that the five list adapters and their wrapper ViewHolders are backed by
 * managed peers from ManagedSide. It checks that the peer receives the constructor's arguments and
 * that the shown rows, ids and view types come from the peer's methods. It also checks that
 * references handed to a wrapper stay reachable until cleared, and that anonymous subclasses of
 * the wrappers get no peer. setUp supplies the peers before each test builds any wrapper.
 */
package md5308c273b1b17a29f1fa75b5a3a616a41;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import java.lang.ref.WeakReference;
import mono.android.IGCUserPeer;
import mono.android.TypeManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith (RobolectricTestRunner.class)
public class WrappersTest
{
	private Activity activity;

	@Before
	public void setUp () throws Exception
	{
		// TypeManager.supply uses put, so calling it again before each test replaces the same
		// entries.
		ManagedSide.supply ();
		activity = Robolectric.buildActivity (Activity.class).setup ().get ();
	}

	// The adapter's managed peer was given the context; the RecyclerView shows every title, each row
	// held by a holder of the list's own wrapper type whose managed peer was given the row's view;
	// ids and view types come from the managed side.
	private void assertShows (RecyclerView.Adapter adapter, Object context, Class<?> holderType)
	{
		// The context given to the wrapper must reach the peer as its only activation argument.
		// With no peer, the cast yields null and reading args throws NullPointerException.
		assertArrayEquals (new Object[] { context }, ((ManagedSide) TypeManager.peer (adapter)).args);
		RecyclerView list = ManagedSide.show (activity, adapter);
		// Expects every title to be laid out as a child, which holds only while the rows fit in
		// the 800-pixel height.
		assertEquals (ManagedSide.titles.length, list.getChildCount ());
		for (int position = 0; position < list.getChildCount (); position++) {
			RecyclerView.ViewHolder holder = list.getChildViewHolder (list.getChildAt (position));
			// Comparing the exact class rejects subclasses of the expected wrapper holder.
			assertSame (holderType, holder.getClass ());
			assertSame (holder.itemView, ((ManagedSide.Row) TypeManager.peer (holder)).view);
			assertEquals (position, holder.getAdapterPosition ());
			assertEquals (ManagedSide.titles[position], ((TextView) holder.itemView).getText ().toString ());
			// These follow ManagedSide: position 2 gives id 1002 and view type 0.
			assertEquals (1000 + position, holder.getItemId ());
			assertEquals (position % 2, holder.getItemViewType ());
		}
	}

	@Test
	public void videosByCategory ()
	{
		assertShows (new VideosByCategory_Adapter (activity), activity, VideosByCategory_AdapterViewHolder.class);
	}

	@Test
	public void videosByType ()
	{
		assertShows (new VideosByType_Adapter (activity), activity, VideosByType_AdapterViewHolder.class);
	}

	@Test
	public void videosByKey ()
	{
		assertShows (new Videos_ByKey_Adapter (activity), activity, Videos_ByKey_AdapterViewHolder.class);
	}

	@Test
	public void watchLaterVideos ()
	{
		// The two watch lists are given the application context, so their peer must hold that and
		// not the activity.
		assertShows (new WatchLaterVideos_Adapter (activity.getApplicationContext ()), activity.getApplicationContext (), WatchLaterVideos_AdapterViewHolder.class);
	}

	@Test
	public void watchOfflineVideos ()
	{
		assertShows (new WatchOfflineVideos_Adapter (activity.getApplicationContext ()), activity.getApplicationContext (), WatchOfflineVideos_AdapterViewHolder.class);
	}

	@Test
	public void referencesStayUntilCleared ()
	{
		// A plain View is enough for the row, because these holders are never bound.
		View row = new View (activity);
		IGCUserPeer[] peers = {
			new VideosByCategory_Adapter (activity), new VideosByType_Adapter (activity), new Videos_ByKey_Adapter (activity),
			new WatchLaterVideos_Adapter (activity), new WatchOfflineVideos_Adapter (activity),
			new VideosByCategory_AdapterViewHolder (row), new VideosByType_AdapterViewHolder (row), new Videos_ByKey_AdapterViewHolder (row),
			new WatchLaterVideos_AdapterViewHolder (row), new WatchOfflineVideos_AdapterViewHolder (row),
		};
		// Clearing first means references from earlier steps don't count. The added object must
		// survive collection while the wrapper holds it, and must be reclaimed once the wrapper is
		// cleared again.
		for (IGCUserPeer peer : peers) {
			peer.monodroidClearReferences ();
			WeakReference<Object> held = add (peer);
			collect (held);
			assertNotNull (held.get ());
			peer.monodroidClearReferences ();
			collect (held);
			assertNull (held.get ());
		}
	}

	private static WeakReference<Object> add (IGCUserPeer peer)
	{
		// Only this method refers to the object, so after return the wrapper's reference is the
		// one thing keeping it alive.
		Object obj = new Object ();
		peer.monodroidAddReference (obj);
		return new WeakReference<> (obj);
	}

	private static void collect (WeakReference<Object> held)
	{
		// System.gc is only a request, so it is retried up to ten times and stops early once the
		// reference is gone.
		for (int i = 0; i < 10 && held.get () != null; i++)
			System.gc ();
	}

	@Test
	public void onlyExactWrappersActivateTheirPeers ()
	{
		View row = new View (activity);
		Object[] subclasses = {
			new VideosByCategory_Adapter (activity) { }, new VideosByType_Adapter (activity) { }, new Videos_ByKey_Adapter (activity) { },
			new WatchLaterVideos_Adapter (activity) { }, new WatchOfflineVideos_Adapter (activity) { },
			new VideosByCategory_AdapterViewHolder (row) { }, new VideosByType_AdapterViewHolder (row) { }, new Videos_ByKey_AdapterViewHolder (row) { },
			new WatchLaterVideos_AdapterViewHolder (row) { }, new WatchOfflineVideos_AdapterViewHolder (row) { },
		};
		// Each anonymous subclass is a class of its own, and the test expects no peer to be
		// recorded for it.
		for (Object subclass : subclasses)
			assertNull (TypeManager.peer (subclass));
		RecyclerView.Adapter[] bare = {
			new VideosByCategory_Adapter (), new VideosByType_Adapter (), new Videos_ByKey_Adapter (),
			new WatchLaterVideos_Adapter (), new WatchOfflineVideos_Adapter (),
		};
		// Wrappers built with no arguments are expected to have a peer that received an empty
		// argument array.
		for (RecyclerView.Adapter adapter : bare)
			assertEquals (0, ((ManagedSide) TypeManager.peer (adapter)).args.length);
	}
}
