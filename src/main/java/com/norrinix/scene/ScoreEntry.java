/*
 * Holds one player's username and integer score, set either through the constructor or through the
 * setters as the XML parser does. toString renders "ann" with 120 as "UserName:ann, Score: 120".
 */
package com.norrinix.scene;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class ScoreEntry
{
	private String username;
	private int score;

	public ScoreEntry(){}
	
	public ScoreEntry(String username,int score)
	{
		this.username=username;
		this.score=score;
	}

	public void setUsername(String user)
	{
		username=user;
	}
	
	public void setScore(int sc)
	{
		score=sc;
	}
	
	public String getUsername()
	{
		return username;
		
	}
	
	public int getScore()
	{
		return score;
	}

    public String toString()
    {
    	return "UserName:" +username +", "+"Score: "+String.valueOf(score);
    }
    
    public InputStream String2InputStream(String str)
    {
    	// getBytes encodes with the platform default charset.
    	return new ByteArrayInputStream(str.getBytes());
    }

}
