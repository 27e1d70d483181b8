/*
 * Turns an XML score reply into a list of ScoreEntry objects by walking the pull-parser events
 * once. A "player" start tag opens a new entry and reads its username attribute. A nested "score"
 * start tag sets that entry's score from its score attribute. The matching "player" end tag
 * appends the entry to the list.
 */
package com.norrinix.scene;

import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class PullScoreHandler
{
	/*
	 * Parses an XML score response into a list of ScoreEntry objects,
	 * one per "player" element.
	 */
	
	
	private String startTag="scores";
	private String username="username";
	private String score="score";
	
	private ArrayList<ScoreEntry> scoreEntryList;
	private ScoreEntry scoreEntry;
	private Boolean startEntryElementFlag=false;
	
	public ArrayList<ScoreEntry> parse(InputStream inStream){
		try{
			XmlPullParser parser=Xml.newPullParser();
			parser.setInput(inStream, "UTF-8");
			
			int eventType=parser.getEventType();
			while(eventType!=XmlPullParser.END_DOCUMENT)
			{
				switch(eventType)
				{
				case XmlPullParser.START_DOCUMENT:
					// START_DOCUMENT is the first event after setInput, so each parse begins with
					// a fresh list.
					scoreEntryList=new ArrayList<ScoreEntry>();
					break;
				case XmlPullParser.START_TAG:
					if(parser.getName().equals("player"))
					{
						scoreEntry=new ScoreEntry();
						scoreEntry.setUsername(parser.getAttributeValue(null, username));
					}else if(parser.getName().equals(score))
					{
						// For <player username="ann"><score score="120"/></player> this sets 120;
						// a non-numeric attribute throws NumberFormatException, which stops
						// parsing.
						scoreEntry.setScore(
								Integer.parseInt(parser.getAttributeValue(null, score)));
					}
					break;
				case XmlPullParser.END_TAG:
					if(parser.getName().equals("player"))
					{
						scoreEntryList.add(scoreEntry);
						scoreEntry=null;
					}
					
					
				}
				eventType=parser.next();
			}	
			}catch(Exception e ){
				// After any failure the list is returned as it stands, holding only the entries
				// appended before the error.
				e.printStackTrace();
			}
			return scoreEntryList;
	}
	
}
