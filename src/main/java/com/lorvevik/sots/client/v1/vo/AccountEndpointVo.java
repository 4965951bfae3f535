package com.lorvevik.sots.client.v1.vo;

import java.io.Serializable;

/**
 * This class describes an existing endpoint of a connected account.  An
 * endpoint is identified by its own identifier together with the identifier
 * of the connected account it belongs to.
 */
public abstract class AccountEndpointVo implements Serializable
{
	private String id;
	private String connectedAccountId;
	
	/**
	 * Returns the endpoint identifier
	 * 
	 * @return The endpoint identifier
	 */
	public String getId()
	{
		return id;
	}
	
	/**
	 * Sets the endpoint identifier
	 * 
	 * @param id The endpoint identifier
	 */
	public void setId(String id)
	{
		this.id = id;
	}
	
	/**
	 * Returns the identifier of the connected account the endpoint belongs to
	 * 
	 * @return The connected account identifier
	 */
	public String getConnectedAccountId()
	{
		return connectedAccountId;
	}
	
	/**
	 * Sets the identifier of the connected account the endpoint belongs to
	 * 
	 * @param connectedAccountId The connected account identifier
	 */
	public void setConnectedAccountId(String connectedAccountId)
	{
		this.connectedAccountId = connectedAccountId;
	}
}
