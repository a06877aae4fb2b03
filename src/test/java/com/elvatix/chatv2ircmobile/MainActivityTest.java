/*
 * Checks what the activity loads at startup, that tapping a user shows a toast and calls the page
 * to open a private chat, and that each row's text color depends on the user's mode prefix.
 */
package com.elvatix.chatv2ircmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	MainActivity activity;
	ListView liste;

	@Before
	public void baslat() {
		// kanallar is static, so it is cleared first or channels from other tests would reach this
		// one.
		MainActivity.kanallar.clear();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		liste = activity.findViewById(R.id.listView1);
	}

	MainActivity.Sohbet sayfa() {
		// The static sayfa is set again by each onCreate, so this returns the bridge of this
		// test's activity.
		return (MainActivity.Sohbet) shadowOf(MainActivity.sayfa).getJavascriptInterface("uygulama");
	}

	@Test
	public void acilistaSohbetSayfasiYuklenir() {
		assertEquals("http://localhost:8080/", shadowOf(MainActivity.sayfa).getLastLoadedUrl());
		assertTrue(MainActivity.sayfa.getSettings().getJavaScriptEnabled());
		assertEquals(0, liste.getCount());
	}

	@Test
	public void dokunmakOzelKonusmaAcar() {
		sayfa().ekle("#irc", "@ali veli");
		// Lets the main looper finish pending work so the list has built its rows before child 1
		// is clicked.
		ShadowLooper.idleMainLooper();
		liste.getChildAt(1).performClick();
		assertEquals("Özel Konuşma Açılıyor veli", ShadowToast.getTextOfLatestToast());
		assertEquals("javascript:view_model.user_message('veli')", shadowOf(MainActivity.sayfa).getLastLoadedUrl());
	}

	@Test
	public void satirRengiKipOnekineGore() {
		sayfa().ekle("#irc", "&a @b %c +d .e ~f g");
		// One expected color per user, in the same order as the users string; the last two, "~f"
		// and the unprefixed "g", expect the same color.
		String[] renkler = {"#DF3A01", "#088A08", "#6A0888", "#642EFE", "#8A0808", "#151515", "#151515"};
		for (int i = 0; i < renkler.length; i++) {
			// A null convertView makes each row newly inflated, so its color depends only on the
			// user at that position.
			TextView tv = liste.getAdapter().getView(i, null, liste).findViewById(R.id.textView1);
			assertEquals(Color.parseColor(renkler[i]), tv.getCurrentTextColor());
		}
	}
}
