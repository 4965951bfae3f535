package com.lorvevik.sots.client.v2.vo;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * POJO representing a Linkedin connected account; its OAuth 1 token comes with a secret.
 */
@XmlRootElement(name="linkedinConnectedAccount")
public class LinkedinConnectedAccountVo extends ConnectedAccountVo {
	private String accessTokenSecret;
	
	public String getAccessTokenSecret() {
		return accessTokenSecret;
	}
	public void setAccessTokenSecret(String accessTokenSecret) {
		this.accessTokenSecret = accessTokenSecret;
	}
}
