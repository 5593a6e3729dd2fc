/*
 * Builds the five video-list adapters in a Robolectric activity and prints, for each one, every
 * shown row's position, stable id, view type and text, all taken from the ManagedSide peers. The
 * peers are supplied before any adapter is built.
 */
package md5308c273b1b17a29f1fa75b5a3a616a41;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start: plays the managed side's part, hands the five adapters to RecyclerViews and prints
// the rows they show. Titles come from -Dvideos="First;Second;Third".
@RunWith (RobolectricTestRunner.class)
public class VideoListsExample
{
	@Test
	public void showVideoLists () throws Exception
	{
		// Without the property, the titles are Intro, Trailer and Interview. They are read only
		// when rows are bound, so they must be set before show.
		ManagedSide.titles = System.getProperty ("videos", "Intro;Trailer;Interview").split (";");
		ManagedSide.supply ();
		Activity activity = Robolectric.buildActivity (Activity.class).setup ().get ();
		RecyclerView.Adapter[] adapters = {
			new VideosByCategory_Adapter (activity), new VideosByType_Adapter (activity), new Videos_ByKey_Adapter (activity),
			new WatchLaterVideos_Adapter (activity.getApplicationContext ()), new WatchOfflineVideos_Adapter (activity.getApplicationContext ()),
		};
		for (RecyclerView.Adapter adapter : adapters) {
			System.out.println (adapter.getClass ().getSimpleName ());
			RecyclerView list = ManagedSide.show (activity, adapter);
			// Only rows created by the 480 by 800 layout become children, so a title list too long
			// to fit prints fewer rows than it has titles.
			for (int i = 0; i < list.getChildCount (); i++) {
				RecyclerView.ViewHolder row = list.getChildViewHolder (list.getChildAt (i));
				System.out.printf ("  position %d  id %d  type %d  %s%n", row.getAdapterPosition (), row.getItemId (),
					row.getItemViewType (), ((TextView) row.itemView).getText ());
			}
		}
	}
}
