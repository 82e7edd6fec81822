/*
 * Starts SplashActivity with PNG images in a Bundle under the images extra. It checks that the
 * page indicator dots follow the pager and that the entry button shows only on the last page. It
 * also checks that both skip and entry open MainActivity and finish the splash.
 */
package com.selsadex.shell.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.selsadex.project.sdds.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    static SplashActivity start(Bundle images) {
        // setup() runs the activity through resume, so its pager, dots and buttons exist when the
        // test looks them up.
        return Robolectric.buildActivity(SplashActivity.class, new Intent().putExtra("images", images)).setup().get();
    }

    static int pageCount(SplashActivity activity) {
        return ((ViewPager) activity.findViewById(R.id.splashViewPager)).getAdapter().getCount();
    }

    private static int dot(SplashActivity activity, int index) {
        ViewGroup dots = activity.findViewById(R.id.splashSmallPoint);
        // Gives the resource id the dot's background was created from, which is how the selected
        // dot is told apart from the others.
        return shadowOf(dots.getChildAt(index).getBackground()).getCreatedFromResId();
    }

    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 4x4 bitmap compressed to PNG gives real image bytes for the activity to decode.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void dotFollowsThePageAndEntryShowsOnTheLastPageOnly() {
        Bundle images = new Bundle();
        images.putInt("count", 2);
        images.putByteArray("image0", png());
        images.putByteArray("image1", png());
        SplashActivity activity = start(images);
        ViewPager pager = activity.findViewById(R.id.splashViewPager);
        View entry = activity.findViewById(R.id.splashEntryButton);
        assertEquals(2, pageCount(activity));
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.splashSmallPoint)).getChildCount());
        // On the first page the current dot uses small_button1 and the other dot small_button2.
        assertEquals(R.drawable.small_button1, dot(activity, 0));
        assertEquals(R.drawable.small_button2, dot(activity, 1));
        assertEquals(View.GONE, entry.getVisibility());

        // Moving to the last page swaps the two drawables and shows the entry button; moving back
        // hides the button again.
        pager.setCurrentItem(1);
        assertEquals(R.drawable.small_button2, dot(activity, 0));
        assertEquals(R.drawable.small_button1, dot(activity, 1));
        assertEquals(View.VISIBLE, entry.getVisibility());
        pager.setCurrentItem(0);
        assertEquals(View.GONE, entry.getVisibility());
    }

    @Test
    public void skipAndEntryOpenMainActivity() {
        for (int button : new int[] {R.id.splashSkipButton, R.id.splashEntryButton}) {
            // An empty Bundle still gives three pages, as asserted next; each button is tried on a
            // fresh activity.
            SplashActivity activity = start(new Bundle());
            assertEquals(3, pageCount(activity));
            activity.findViewById(button).performClick();
            // The click must start MainActivity and finish the splash.
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }
}
