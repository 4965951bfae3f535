/*
 * Carries an authorization request's numeric site owner id, callback URL and token provider id as
 * a serializable bean whose equality and hash cover all three fields.
 */
package com.lorvevik.sots.client.v2.vo;

import java.io.Serializable;

/**
 * POJO representing an authorization request. 
 */
public class AuthorizationRequestVo implements Serializable {
	private long siteOwnerUid;
	private String callbackUrl;
	private String tokenProviderId;
	/**
	 * Constructor
	 */
	public AuthorizationRequestVo() {
		super();
	}
	
	public long getSiteOwnerUid() {
		return siteOwnerUid;
	}
	public void setSiteOwnerUid(long siteOwnerUid) {
		this.siteOwnerUid = siteOwnerUid;
	}
	public String getCallbackUrl() {
		return callbackUrl;
	}
	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}
	public String getTokenProviderId() {
		return tokenProviderId;
	}
	public void setTokenProviderId(String tokenProviderId) {
		this.tokenProviderId = tokenProviderId;
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// The same three fields feed both hashCode and equals, so equal objects always get equal
		// hashes.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((callbackUrl == null) ? 0 : callbackUrl.hashCode());
		// Folds the 64-bit id into an int by XOR-ing its high and low halves; e.g. 2^32+1 gives
		// (2^32+1)^1 = 2^32, which casts to 0.
		result = prime * result + (int) (siteOwnerUid ^ (siteOwnerUid >>> 32));
		result = prime
				* result
				+ ((tokenProviderId == null) ? 0 : tokenProviderId.hashCode());
		return result;
	}
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Using instanceof rather than comparing classes lets a subclass instance compare equal
		// when its three fields match.
		if (!(obj instanceof AuthorizationRequestVo))
			return false;
		AuthorizationRequestVo other = (AuthorizationRequestVo) obj;
		// Two null callback URLs count as equal; a null on only one side makes the objects
		// unequal.
		if (callbackUrl == null) {
			if (other.callbackUrl != null)
				return false;
		} else if (!callbackUrl.equals(other.callbackUrl))
			return false;
		if (siteOwnerUid != other.siteOwnerUid)
			return false;
		if (tokenProviderId == null) {
			if (other.tokenProviderId != null)
				return false;
		} else if (!tokenProviderId.equals(other.tokenProviderId))
			return false;
		return true;
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "AuthorizationRequestVo [callbackUrl=" + callbackUrl
				+ ", siteOwnerUid=" + siteOwnerUid + ", tokenProviderId="
				+ tokenProviderId + "]";
	}

	
}
