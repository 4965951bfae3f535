package com.lorvevik.sots.client.v1.vo;

import java.io.Serializable;

/**
 * This class describes the key of a service consumer.  The key is passed
 * with every call, so one client can serve several consumers.
 */
public class ServiceConsumerKeyVo implements Serializable
{
	private String key;
	
	/**
	 * Returns the consumer's API key
	 * 
	 * @return The consumer's API key
	 */
	public String getKey()
	{
		return key;
	}
	
	/**
	 * Sets the consumer's API key
	 * 
	 * @param key The consumer's API key
	 */
	public void setKey(String key)
	{
		this.key = key;
	}
}
