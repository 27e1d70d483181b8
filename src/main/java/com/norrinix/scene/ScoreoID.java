package com.norrinix.scene;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.ByteArrayBuffer;

/**
 * Each request method builds a new client and POST. It leaves the last reply's body, status code
 * and reason phrase in the public fields, or null and 0 when the request failed.
 */
public class ScoreoID
{
	/** The server's base address; the system property scoreoid.api points runs elsewhere. */
	public String api = System.getProperty("scoreoid.api", "https://www.scoreoid.com/api/");
	public String setGameDataUrl = api + "createScore";
	public String getBestScoreUrl = api + "getBestScores";
	public String getScoresUrl = api + "getScores";
	
	public HttpPost httppost;
	public HttpClient httpclient;
	public List<NameValuePair> nameValuePairs;
	public int serverStatusCode;
	public String serverResponsePhrase;
	public String serverResponseBody;
	
	/**
	 * False when there is no active network or the lookup throws. A connected network says nothing
	 * about whether the server is reachable.
	 */
	public boolean isHaveInternet(Context context)
	{
		boolean result = false;
		 try 
		 {
			ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkinfo = manager.getActiveNetworkInfo();
			if(networkinfo != null && networkinfo.isConnected())
					result = true;
		} catch (Exception e) 
		{
			
		}
		 
		 return result;
	}

	/**
	 * Returns nothing; the reply body lands in serverResponseBody, which is null after a failed
	 * request. The score is sent as String.valueOf(float), so 120 goes out as "120.0".
	 */
	public void setGameData(String Your_API_Key, String Your_game_Id, String username, float score)
	{
		httppost = new HttpPost(setGameDataUrl);
		httpclient = new DefaultHttpClient();
		nameValuePairs = new ArrayList<NameValuePair>(5); 
		nameValuePairs.add(new BasicNameValuePair("api_key", Your_API_Key));
		nameValuePairs.add(new BasicNameValuePair("game_id", Your_game_Id));
		nameValuePairs.add(new BasicNameValuePair("response", "XML"));
		nameValuePairs.add(new BasicNameValuePair("username", username));
		nameValuePairs.add(new BasicNameValuePair("score", String.valueOf(score)));
		
		try 
		{
			// The pairs go out form-urlencoded, which defaults to ISO-8859-1 in this entity's
			// constructor.
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpclient.execute(httppost);				
			InputStream is = response.getEntity().getContent();
			BufferedInputStream bis=new BufferedInputStream(is);
			// The buffer starts at 20 bytes and grows as bytes are appended. The byte-at-a-time
			// loop relies on BufferedInputStream to avoid one stream call per byte.
			ByteArrayBuffer baf=new ByteArrayBuffer(20);
			int current=0;
			while ((current=bis.read())!= -1)
			{
				baf.append((byte)current);
			}
			
			// Decoded with the platform default charset.
			serverResponseBody=new String(baf.toByteArray());
			
			// The status is recorded only after the whole body is read. If anything throws first,
			// these fields and serverResponseBody are cleared to null and 0.
			serverResponsePhrase = response.getStatusLine().getReasonPhrase();
			serverStatusCode = response.getStatusLine().getStatusCode();
			
		} 
		catch (Exception e)
		{
			// A failed request leaves no reply.
			serverResponseBody = null;
			serverResponsePhrase = null;
			serverStatusCode = 0;
		}
	}
	
	public String getBestScore(String Your_API_Key, String Your_game_Id)
	{
		httppost = new HttpPost(getBestScoreUrl);
		httpclient = new DefaultHttpClient();
		nameValuePairs = new ArrayList<NameValuePair>(3); 
		nameValuePairs.add(new BasicNameValuePair("api_key", Your_API_Key));
		nameValuePairs.add(new BasicNameValuePair("game_id", Your_game_Id));
		nameValuePairs.add(new BasicNameValuePair("response", "XML"));
		
		try 
		{
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpclient.execute(httppost);				
			InputStream is = response.getEntity().getContent();
			BufferedInputStream bis=new BufferedInputStream(is);
			ByteArrayBuffer baf=new ByteArrayBuffer(20);
			int current=0;
			while ((current=bis.read())!= -1)
			{
				baf.append((byte)current);
			}
			
			serverResponseBody=new String(baf.toByteArray());
			
			serverResponsePhrase = response.getStatusLine().getReasonPhrase();
			serverStatusCode = response.getStatusLine().getStatusCode();
			
		} 
		catch (Exception e)
		{
			// A failed request leaves no reply.
			serverResponseBody = null;
			serverResponsePhrase = null;
			serverStatusCode = 0;
		}
		
		// Null on failure.
		return serverResponseBody;
	}
	

	public String getScores(String Your_API_Key, String Your_game_Id)
	{
		httppost = new HttpPost(getScoresUrl);
		httpclient = new DefaultHttpClient();
		nameValuePairs = new ArrayList<NameValuePair>(6); 
		nameValuePairs.add(new BasicNameValuePair("api_key", Your_API_Key));
		nameValuePairs.add(new BasicNameValuePair("game_id", Your_game_Id));
		nameValuePairs.add(new BasicNameValuePair("response", "XML"));
		// Highest scores first.
		nameValuePairs.add(new BasicNameValuePair("order_by", "score"));
		nameValuePairs.add(new BasicNameValuePair("order", "desc"));
		nameValuePairs.add(new BasicNameValuePair("limit" , "5"));
		
		try 
		{
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpclient.execute(httppost);				
			InputStream is = response.getEntity().getContent();
			BufferedInputStream bis=new BufferedInputStream(is);
			ByteArrayBuffer baf=new ByteArrayBuffer(20);
			int current=0;
			while ((current=bis.read())!= -1)
			{
				baf.append((byte)current);
			}
			
			serverResponseBody=new String(baf.toByteArray());
			
			serverResponsePhrase = response.getStatusLine().getReasonPhrase();
			serverStatusCode = response.getStatusLine().getStatusCode();
			
		} 
		catch (Exception e)
		{
			// A failed request leaves no reply.
			serverResponseBody = null;
			serverResponsePhrase = null;
			serverStatusCode = 0;
		}
		
		return serverResponseBody;
	}
	
}
