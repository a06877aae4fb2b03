/*
 * Loads a chat web page in a WebView with JavaScript enabled and exposes a Sohbet object to it as
 * "uygulama", so the page can report channel events to native code. Each event goes through olay,
 * which applies it through kanal on the UI thread and then rebuilds the ListView adapter from the
 * active channel's users. kanallar and sayfa are static, so they outlive any one activity until
 * they are cleared or replaced.
 */
package com.elvatix.chatv2ircmobile;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;

public class MainActivity extends Activity {

	static ArrayList<Channel> kanallar = new ArrayList<Channel>();
	static String secilen_kanal = "";
	static float yazibuyuklugu = 16;
	/**
	 * Static, since CustomAdapter calls jscagir on a new MainActivity that was never started.
	 */
	static WebView sayfa;
	ListView liste;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		sayfa = findViewById(R.id.webView1);
		liste = findViewById(R.id.listView1);
		sayfa.getSettings().setJavaScriptEnabled(true);
		sayfa.addJavascriptInterface(new Sohbet(), "uygulama");
		sayfa.loadUrl(getString(R.string.sohbet_adresi));
	}

	public void jscagir(String fonksiyon, String deger) {
		// Wraps deger in single quotes as the one argument, so "view_model.user_message" and
		// "veli" load javascript:view_model.user_message('veli').
		sayfa.loadUrl("javascript:" + fonksiyon + "('" + deger + "')");
	}

	/**
	 * Runs a chat event on the UI thread, then shows the users of the selected channel.
	 */
	void olay(final Runnable is) {
		// The change and the adapter rebuild run together on the UI thread, and the rebuild comes
		// after is.run so the list shows the result of this event.
		runOnUiThread(() -> {
			is.run();
			Channel aktif = kanal.aktifgetir();
			// With no active channel, for example after sil closes it, the list is emptied rather
			// than left showing old users.
			String[] kullanicilar = aktif == null ? new String[0] : aktif.users.toArray(new String[0]);
			liste.setAdapter(new CustomAdapter(this, kullanicilar));
		});
	}

	/**
	 * The chat page's side: it reports channel events through these methods.
	 */
	class Sohbet {
		@JavascriptInterface
		public void ekle(String kanaladi, String users) {
			// Trimming and splitting on whitespace runs turns "@ali +veli ayse" into three names
			// with their prefixes kept; the copy into an ArrayList gives a list that can grow.
			olay(() -> kanal.ekle(kanaladi, new ArrayList<String>(Arrays.asList(users.trim().split("\\s+")))));
		}

		@JavascriptInterface
		public void giris(String kanaladi, String member) {
			olay(() -> kanal.giris(kanaladi, member));
		}

		@JavascriptInterface
		public void part(String kanaladi, String member) {
			olay(() -> kanal.part(kanaladi, member));
		}

		@JavascriptInterface
		public void quit(String nick) {
			olay(() -> kanal.quit(nick));
		}

		@JavascriptInterface
		public void nickdegis(String eskinick, String yeninick) {
			olay(() -> kanal.nickdegis(eskinick, yeninick));
		}

		@JavascriptInterface
		public void sil(String gonderilen) {
			olay(() -> kanal.sil(gonderilen));
		}
	}
}
