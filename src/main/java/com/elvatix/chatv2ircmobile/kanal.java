/*
 * Keeps channel membership in step with IRC events, using the shared MainActivity.kanallar list
 * and the selected channel name in MainActivity.secilen_kanal. Channel names are compared
 * case-insensitively after lowering them with a Turkish locale. Before nicks are compared, one
 * leading mode character (. ~ & @ % +) is stripped from each. quit and nickdegis repeat the
 * per-channel part and rename steps over every channel, while ekle registers or refreshes a
 * channel's whole list and selects it.
 */
package com.elvatix.chatv2ircmobile;

import static com.elvatix.chatv2ircmobile.MainActivity.kanallar;
import static com.elvatix.chatv2ircmobile.MainActivity.secilen_kanal;

import java.util.ArrayList;
import java.util.Locale;

public class kanal {

	static Locale turkishLocale = new Locale("tr", "", "");
	public static void ekle(String kanal, ArrayList<String> user)
	{
		// The selection moves to this channel on every call, whether the channel is new or already
		// known.
		secilen_kanal=kanal;
		if(!kanallar.isEmpty())
		{
			Channel _kanal =null;
			for(int i=0; i<kanallar.size();i++)
			{
				Channel x=kanallar.get(i);
				if(x.name.toLowerCase(turkishLocale).equalsIgnoreCase(kanal.toLowerCase(turkishLocale)))
				{
					_kanal = x;
					// A known channel takes the new list object outright, replacing its earlier
					// members rather than merging with them.
					x.users=user;
					break;
				}
			}
			if(_kanal==null)
			{
				kanallar.add(new Channel(kanal,user));
				secilen_kanal=kanal;
			}	
		}
		else
		{
			kanallar.add(new Channel(kanal,user));
			secilen_kanal=kanal;
		}
		
	}
	/**
	 * Copied once when the class initializes, so later changes to secilen_kanal are not reflected
	 * here.
	 */
	static String aktif=secilen_kanal;
	public static Channel aktifgetir()
	{
		Channel _kanal =null;
		for(int i=0; i<kanallar.size();i++)
		{
			Channel x=kanallar.get(i);
			if(x.name.toLowerCase(turkishLocale).equalsIgnoreCase(secilen_kanal.toLowerCase(turkishLocale)))
			{
				_kanal = x;
				
				break;
			}
		}
		return _kanal;
		
	}
	/**
	 * Returns the first matching channel, or null; giris, part and rename do nothing when null
	 * comes back.
	 */
	public static Channel kanalgetir(String kanal)
	{
		Channel _kanal =null;
		for(int i=0; i<kanallar.size();i++)
		{
			Channel x=kanallar.get(i);
			if(x.name.toLowerCase(turkishLocale).equalsIgnoreCase(kanal.toLowerCase(turkishLocale)))
			{
				_kanal = x;
				
				break;
			}
		}
		return _kanal;
		
	}
	public static void giris(String kanaladi,String member)
	{
		String aranan = member;
		// member must be non-empty, since charAt(0) is read, and only one prefix character is
		// removed.
		if(member.charAt(0)=='.'||member.charAt(0)=='~'||member.charAt(0)=='&'
				||member.charAt(0)=='@'||member.charAt(0)=='%'||member.charAt(0)=='+'){
			aranan=member.substring(1);
		}
		int sonuc=0;
		Channel _kanal= kanalgetir(kanaladi);
		if(_kanal!= null){
			for(int i=0; i<_kanal.users.size(); i++)
			{
			String n2 =	_kanal.users.get(i);
			if(n2.charAt(0)=='.'||n2.charAt(0)=='~'||n2.charAt(0)=='&'||n2.charAt(0)=='@'||n2.charAt(0)=='%'||n2.charAt(0)=='+')
			{
				n2=n2.substring(1);
			}	
		
			if(n2.equalsIgnoreCase(aranan))
				{
					// A match is overwritten with member as given, which also replaces the prefix:
					// stored "@ali" with member "+Ali" becomes "+Ali".
					_kanal.users.set(i, member);
					sonuc=1;
					break;
				}
			}
				if(sonuc==0)
				{
					_kanal.users.add(member);
				}
		}
		
	}
	public static void quit(String nick)
	{
		for(int i=0;i<kanallar.size();i++)
		{
			Channel x =kanallar.get(i);
			part(x.name, nick);
		}
	}
	public static void sil(String gonderilen)
	{
		for(int i=0; i<kanallar.size();i++)
		{
			Channel x=kanallar.get(i);
			if(x.name.toLowerCase(turkishLocale).equalsIgnoreCase(gonderilen.toLowerCase(turkishLocale)))
			{
				kanallar.remove(i);
				break;
			}
		}
	}
	public static void part(String kanaladi,String member)
	{
		String aranan= member;
		if(member.charAt(0)=='.'||member.charAt(0)=='~'||member.charAt(0)=='&'||member.charAt(0)=='@'
			||member.charAt(0)=='%'||member.charAt(0)=='+'){
			aranan =member.substring(1);
			}
			Channel _kanal= kanalgetir(kanaladi);
			if(_kanal!= null){
				for(int i=0; i<_kanal.users.size(); i++)
				{
				String n2 =	_kanal.users.get(i);
					if(n2.charAt(0)=='.'||n2.charAt(0)=='~'||n2.charAt(0)=='&'||n2.charAt(0)=='@'||n2.charAt(0)=='%'||n2.charAt(0)=='+')
					{
						n2=n2.substring(1);
					}	
					if(n2.equalsIgnoreCase(aranan))
					{
						// Stops after the first removal, so the index shift caused by remove never
						// affects the loop.
						_kanal.users.remove(i);
						break;
					}
				}
			}
	}
	public static void nickdegis(String eskinick,String yeninick)
	{
		for(int i=0;i<kanallar.size();i++)
		{
			Channel x =kanallar.get(i);
			rename(x.name, eskinick, yeninick);
		}
	}
	public static void rename(String kanaladi,String member,String yeninick)
	{
		int onekli=0;
		String aranan= member;
		if(member.charAt(0)=='.'||member.charAt(0)=='~'||member.charAt(0)=='&'||member.charAt(0)=='@'
			||member.charAt(0)=='%'||member.charAt(0)=='+'){
			aranan =member.substring(1);
			onekli=1;
			}
			Channel _kanal= kanalgetir(kanaladi);
			if(_kanal!= null){
				for(int i=0; i<_kanal.users.size(); i++)
				{
				String n2 =	_kanal.users.get(i);
				String onek = "";
					if(n2.charAt(0)=='.'||n2.charAt(0)=='~'||n2.charAt(0)=='&'||n2.charAt(0)=='@'||n2.charAt(0)=='%'||n2.charAt(0)=='+')
					{
						onek=n2.substring(0,1);
						n2=n2.substring(1);
					}	
					if(n2.equalsIgnoreCase(aranan))
					{
						// keep the mode prefix in front of the new nick: the given one, else the stored one
						if(onekli==1){
							// Adding a char to a String concatenates them. Renaming "+eski" to
							// "yeni" stores "+yeni". If member has no prefix, the stored prefix is
							// kept, so "@eski" becomes "@yeni".
							_kanal.users.set(i,member.charAt(0)+yeninick);}
						else{
							_kanal.users.set(i, onek+yeninick);}
						break;
					}
				}
			}
	}
}
