package com.lorvevik.sots.client.v1.vo;

import java.io.Serializable;

/**
 * Enumeration of distinctive well-known connected account types.
 */
public enum ConnectedAccountType implements Serializable
{
	/**
	 * Each constant names a provider together with an OAuth version. Renaming one changes its
	 * name() string.
	 */
	TWITTER_OAUTH1,
	LINKEDIN_OAUTH1,
	FACEBOOK_OAUTH2;
}
