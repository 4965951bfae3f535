package com.lorvevik.sots.client.v2.vo;

import java.io.Serializable;

/**
 * POJO representing an account end point, identified under its connected account.
 */
public abstract class AccountEndpointVo implements Serializable {
	private String id;
	private String connectedAccountId;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getConnectedAccountId() {
		return connectedAccountId;
	}
	public void setConnectedAccountId(String connectedAccountId) {
		this.connectedAccountId = connectedAccountId;
	}
}
