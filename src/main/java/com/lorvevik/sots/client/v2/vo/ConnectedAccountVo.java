package com.lorvevik.sots.client.v2.vo;

import java.io.Serializable;

/**
 * POJO representing a connected account of a site owner.
 */
public abstract class ConnectedAccountVo implements Serializable {
	private String id;
	private ConnectedAccountType type;
	private String accessToken;
	/** True once an authentication failure has been reported for the account. */
	private boolean authenticationFailed;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public ConnectedAccountType getType() {
		return type;
	}
	public void setType(ConnectedAccountType type) {
		this.type = type;
	}
	public String getAccessToken() {
		return accessToken;
	}
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
	public boolean isAuthenticationFailed() {
		return authenticationFailed;
	}
	public void setAuthenticationFailed(boolean authenticationFailed) {
		this.authenticationFailed = authenticationFailed;
	}
}
