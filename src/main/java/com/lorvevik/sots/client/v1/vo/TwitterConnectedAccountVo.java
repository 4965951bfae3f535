package com.lorvevik.sots.client.v1.vo;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * This class represents an existing Twitter connected account.  Its OAuth 1
 * access token comes with an access token secret.
 */
@XmlRootElement(name = "twitterConnectedAccount")
public class TwitterConnectedAccountVo extends ConnectedAccountVo
{
	private String accessTokenSecret;
	
	/**
	 * Returns the OAuth access token secret
	 * 
	 * @return The OAuth access token secret
	 */
	public String getAccessTokenSecret()
	{
		return accessTokenSecret;
	}
	
	/**
	 * Sets the OAuth access token secret
	 * 
	 * @param accessTokenSecret The OAuth access token secret
	 */
	public void setAccessTokenSecret(String accessTokenSecret)
	{
		this.accessTokenSecret = accessTokenSecret;
	}
}
