/*
 * Feeds a ListView with one row per nick string, inflating a row from program_list and coloring it
 * by the nick's leading mode character. Text size is read from MainActivity.yazibuyuklugu each
 * time a row is bound. Tapping a row shows a toast and passes the nick to MainActivity.jscagir
 * with "view_model.user_message".
 */
package com.elvatix.chatv2ircmobile;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

// custom adapter for listview
public class CustomAdapter  extends BaseAdapter{

	String [] result;
	Context context;
	/**
	 * Static, so all adapter instances share it, and each constructor call overwrites it with the
	 * inflater from the newest context.
	 */
	private static LayoutInflater inflater=null;
	public CustomAdapter(Context mainActivity,String[] kullanicilar) {
		result=kullanicilar;
		context=mainActivity;
		inflater = ( LayoutInflater )context.
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		return result.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position boxed as an Integer, not the nick, so callers that need the nick
		// must index result themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	public class Holder
	{
		TextView tv;
		ImageView img;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder=new Holder();
		View rowView;
		// A new row is inflated on every call and convertView is not reused, so the Holder is
		// built for each call and never stored in a tag.
		rowView = inflater.inflate(R.layout.program_list, null);
		holder.tv=rowView.findViewById(R.id.textView1);
		holder.img=rowView.findViewById(R.id.imageView1);
		// Each entry must be non-empty, because its first character is read below to pick a color.
		holder.tv.setText(result[position]);
		// color the nick by its channel mode prefix
		switch(result[position].charAt(0))
		{
		case'&':
			holder.tv.setTextColor(Color.parseColor("#DF3A01"));
			break;
		case'@':
			holder.tv.setTextColor(Color.parseColor("#088A08"));
			break;
		case'%':
			holder.tv.setTextColor(Color.parseColor("#6A0888"));
			break;
		case'+':
			holder.tv.setTextColor(Color.parseColor("#642EFE"));
			break;
		case'.':
			holder.tv.setTextColor(Color.parseColor("#8A0808"));
			break;
		// Any other first character, including '~' and unprefixed nicks, gets the default color.
		default:
			holder.tv.setTextColor(Color.parseColor("#151515"));
			break;
		}	
		holder.tv.setTextSize(MainActivity.yazibuyuklugu);
		holder.img.setImageResource(R.drawable.gri);
		rowView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(context, "Özel Konuşma Açılıyor "+result[position], Toast.LENGTH_LONG).show();
				// position is final, so the listener acts on the nick bound to this row when it is
				// tapped.
				new MainActivity().jscagir("view_model.user_message",result[position]);
			}
		});
		return rowView;
	}
}
