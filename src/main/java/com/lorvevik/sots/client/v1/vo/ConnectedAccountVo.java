package com.lorvevik.sots.client.v1.vo;

import java.io.Serializable;

/**
 * This class describes an existing connected account of a site owner.  These
 * parameters include the account identifier, the connected account type, the
 * OAuth access token and whether authentication with the token has failed.
 */
public abstract class ConnectedAccountVo implements Serializable
{
	private String id;
	private ConnectedAccountType type;
	private String accessToken;
	private boolean authenticationFailed;
	
	/**
	 * Returns the connected account identifier
	 * 
	 * @return The connected account identifier
	 */
	public String getId()
	{
		return id;
	}
	
	/**
	 * Sets the connected account identifier
	 * 
	 * @param id The connected account identifier
	 */
	public void setId(String id)
	{
		this.id = id;
	}
	
	/**
	 * Returns the connected account type
	 * 
	 * @return The connected account type
	 */
	public ConnectedAccountType getType()
	{
		return type;
	}
	
	/**
	 * Sets the connected account type
	 * 
	 * @param type The connected account type
	 */
	public void setType(ConnectedAccountType type)
	{
		this.type = type;
	}
	
	/**
	 * Returns the OAuth access token
	 * 
	 * @return The OAuth access token
	 */
	public String getAccessToken()
	{
		return accessToken;
	}
	
	/**
	 * Sets the OAuth access token
	 * 
	 * @param accessToken The OAuth access token
	 */
	public void setAccessToken(String accessToken)
	{
		this.accessToken = accessToken;
	}
	
	/**
	 * Returns whether an authentication failure has been reported for the account
	 * 
	 * @return True once an authentication failure has been reported
	 */
	public boolean isAuthenticationFailed()
	{
		return authenticationFailed;
	}
	
	/**
	 * Sets whether an authentication failure has been reported for the account
	 * 
	 * @param authenticationFailed True once an authentication failure has been reported
	 */
	public void setAuthenticationFailed(boolean authenticationFailed)
	{
		this.authenticationFailed = authenticationFailed;
	}
}
