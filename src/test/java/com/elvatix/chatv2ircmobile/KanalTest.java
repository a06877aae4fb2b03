/*
 * Drives the channel bookkeeping by calling the Sohbet bridge directly, as the page would, and
 * checks the names the list adapter was given. Every test starts from an empty kanallar and a new
 * activity whose "#irc" channel holds "@ali +veli ayse".
 */
package com.elvatix.chatv2ircmobile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KanalTest {

	MainActivity.Sohbet sayfa;
	ListView liste;

	@Before
	public void baslat() {
		// kanallar is static, so without clearing it channels from earlier tests would still be
		// present.
		MainActivity.kanallar.clear();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		liste = activity.findViewById(R.id.listView1);
		// Taking the bridge from the WebView shadow means the test calls the same object the page
		// was given.
		sayfa = (MainActivity.Sohbet) shadowOf(MainActivity.sayfa).getJavascriptInterface("uygulama");
		sayfa.ekle("#irc", "@ali +veli ayse");
	}

	void gosterilen(String... beklenen) {
		// result keeps join order, which is why "can" from giris is expected at the end.
		assertArrayEquals(beklenen, ((CustomAdapter) liste.getAdapter()).result);
	}

	@Test
	public void kanalaGirilince() {
		gosterilen("@ali", "+veli", "ayse");
	}

	@Test
	public void biriGirince() {
		sayfa.giris("#irc", "can");
		gosterilen("@ali", "+veli", "ayse", "can");
	}

	@Test
	public void biriAyrilinca() {
		sayfa.part("#irc", "veli");
		gosterilen("@ali", "ayse");
	}

	@Test
	public void biriCikinca() {
		sayfa.ekle("#oyun", "ali ayse");
		sayfa.quit("ali");
		gosterilen("ayse");
		// A quit removes the nick from every channel: "#oyun", added last and so the one shown,
		// keeps only ayse, and "#irc" goes from three users to two.
		assertEquals(2, kanal.kanalgetir("#irc").users.size());
	}

	@Test
	public void nickDegisince() {
		sayfa.nickdegis("+veli", "can");
		// "+veli" still finds the stored entry, and the result "+can" shows that the stored prefix
		// moves to the new nick.
		gosterilen("@ali", "+can", "ayse");
	}

	@Test
	public void kanalKapaninca() {
		sayfa.sil("#irc");
		gosterilen();
	}

	@Test
	public void kanalKurallari() {
		// with the Turkish locale "#IRC" lowercases to "#ırc", and still matches "#irc"
		sayfa.ekle("#IRC", "ali");
		assertEquals(1, MainActivity.kanallar.size());
		// a prefix is ignored when matching, and a join stores the new form
		sayfa.giris("#irc", "@ali");
		gosterilen("@ali");
		// an unknown channel is left alone
		sayfa.giris("#yok", "ayse");
		sayfa.part("#yok", "ali");
		assertNull(kanal.kanalgetir("#yok"));
		gosterilen("@ali");
		// a rename without a prefix keeps the stored one
		sayfa.nickdegis("ali", "can");
		gosterilen("@can");
	}
}
