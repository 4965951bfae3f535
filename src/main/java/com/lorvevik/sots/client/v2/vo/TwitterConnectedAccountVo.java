package com.lorvevik.sots.client.v2.vo;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * POJO representing a Twitter connected account; its OAuth 1 token comes with a secret.
 */
@XmlRootElement(name="twitterConnectedAccount")
public class TwitterConnectedAccountVo extends ConnectedAccountVo {
	private String accessTokenSecret;
	
	public String getAccessTokenSecret() {
		return accessTokenSecret;
	}
	public void setAccessTokenSecret(String accessTokenSecret) {
		this.accessTokenSecret = accessTokenSecret;
	}
}
