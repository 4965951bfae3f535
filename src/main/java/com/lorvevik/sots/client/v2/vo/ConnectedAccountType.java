package com.lorvevik.sots.client.v2.vo;

import java.io.Serializable;

/**
 * Types of connected accounts the social service provides. 
 */
public enum ConnectedAccountType implements Serializable {
	/**
	 * Enums serialize by name, so renaming a constant breaks existing values.
	 */
	TWITTER_OAUTH1,
	LINKEDIN_OAUTH1,
	FACEBOOK_OAUTH2
}
