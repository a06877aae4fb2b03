/*
 * Holds one channel's name together with its list of nicks, mode prefixes included.
 */
package com.elvatix.chatv2ircmobile;

import java.util.ArrayList;

public class Channel{
     String name = "";
     ArrayList<String> users = new ArrayList<String>(); 

public Channel(String name,ArrayList<String> users) {
		this.name = name;
		this.users=users;
	}
}
