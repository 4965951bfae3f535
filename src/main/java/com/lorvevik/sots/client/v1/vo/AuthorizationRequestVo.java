package com.lorvevik.sots.client.v1.vo;

import java.io.Serializable;

/**
 * This class describes the parameters for a connected account authorization
 * request.  These parameters include the site owner identifier, the callback URL
 * which processes redirect responses from the OAuth provider, and the access
 * token provider identifier.
 */
public class AuthorizationRequestVo implements Serializable
{
	private long siteOwnerUid;
	private String callbackUrl;
	private String tokenProviderId;
	
	/**
	 * Returns the site owner identifier
	 * 
	 * @return The site owner identifier
	 */
	public long getSiteOwnerUid()
	{
		return siteOwnerUid;
	}
	
	/**
	 * Sets the site owner identifier
	 * 
	 * @param siteOwnerUid The site owner identifier
	 */
	public void setSiteOwnerUid(long siteOwnerUid)
	{
		this.siteOwnerUid = siteOwnerUid;
	}
	
	/**
	 * Returns the redirect-processing callback URL
	 * 
	 * @return The redirect-processing callback URL
	 */
	public String getCallbackUrl()
	{
		return callbackUrl;
	}
	
	/**
	 * Sets the redirect-processing callback URL
	 * 
	 * @param callbackUrl The redirect-processing callback URL
	 */
	public void setCallbackUrl(String callbackUrl)
	{
		this.callbackUrl = callbackUrl;
	}
	
	/**
	 * Returns the access token provider resource identifier
	 * 
	 * @return The access token provider resource identifier
	 */
	public String getTokenProviderId()
	{
		return tokenProviderId;
	}
	
	/**
	 * Sets the access token provider resource identifier
	 * 
	 * @param tokenProviderId The access token provider resource identifier
	 */
	public void setTokenProviderId(String tokenProviderId)
	{
		this.tokenProviderId = tokenProviderId;
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()
	{
		// Uses the same three fields as equals; both methods must change together.
		final int prime = 31;
		int result = 1;
		// A null callback URL contributes 0, so two requests with null URLs hash alike.
		result = prime * result
				+ ((callbackUrl == null) ? 0 : callbackUrl.hashCode());
		// Folds the 64-bit identifier into 32 bits by XOR of its halves. For example, 5 gives 5,
		// and 4294967296 (2^32) gives 1.
		result = prime * result + (int) (siteOwnerUid ^ (siteOwnerUid >>> 32));
		result = prime * result
				+ ((tokenProviderId == null) ? 0 : tokenProviderId.hashCode());
		return result;
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses instanceof rather than a class comparison, so a subclass instance can equal a plain
		// instance with the same fields.
		if (!(obj instanceof AuthorizationRequestVo))
			return false;
		AuthorizationRequestVo other = (AuthorizationRequestVo) obj;
		// Two null callback URLs count as equal; a null and a non-null URL do not.
		if (callbackUrl == null)
		{
			if (other.callbackUrl != null)
				return false;
		} else if (!callbackUrl.equals(other.callbackUrl))
			return false;
		if (siteOwnerUid != other.siteOwnerUid)
			return false;
		// Same null rule as the callback URL: both null is equal.
		if (tokenProviderId == null)
		{
			if (other.tokenProviderId != null)
				return false;
		} else if (!tokenProviderId.equals(other.tokenProviderId))
			return false;
		return true;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		return "AuthorizationRequestVo [callbackUrl=" + callbackUrl
				+ ", siteOwnerUid=" + siteOwnerUid + ", tokenProviderId="
				+ tokenProviderId + "]";
	}
}
