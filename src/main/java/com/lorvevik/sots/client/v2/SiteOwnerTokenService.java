/*
 * Declares client operations on accounts a site owner has linked through Twitter, LinkedIn or
 * Facebook: building authorization request strings, fetching connected accounts, listing and
 * looking up accounts and endpoints, and removing or flagging them. No method takes a consumer key
 * argument, yet every method declares InvalidApiKeyException, so whatever key is checked reaches
 * the implementation outside these parameters.
 */
package com.lorvevik.sots.client.v2;

import com.lorvevik.sots.client.v2.exception.InvalidApiKeyException;
import com.lorvevik.sots.client.v2.exception.NoSuchAccountEndpointException;
import com.lorvevik.sots.client.v2.exception.NoSuchConnectedAccountException;
import com.lorvevik.sots.client.v2.vo.AccountEndpointVo;
import com.lorvevik.sots.client.v2.vo.ConnectedAccountVo;
import com.lorvevik.sots.client.v2.vo.FacebookConnectedAccountVo;
import com.lorvevik.sots.client.v2.vo.FacebookPermissionType;
import com.lorvevik.sots.client.v2.vo.LinkedinConnectedAccountVo;
import com.lorvevik.sots.client.v2.vo.TwitterConnectedAccountVo;

import java.util.Collection;

/**
 * Interface for a site owner token service client, which manages
 * OAuth connected accounts on behalf of site owners.
 */
public interface SiteOwnerTokenService
{	
	public String createTwitterAuthorizationRequestUrl(
		long siteOwnerUid,
		String callbackUrl)
		throws InvalidApiKeyException;
	
	/**
	 * Callers must catch NoSuchConnectedAccountException for an unknown connectedAccountId in
	 * addition to the key error.
	 */
	public TwitterConnectedAccountVo getTwitterConnectedAccount(
		long siteOwnerUid,
		String connectedAccountId)
		throws InvalidApiKeyException, NoSuchConnectedAccountException;
	
	
	public String createLinkedinAuthorizationRequestUrl(
		long siteOwnerUid,
		String callbackUrl)
		throws InvalidApiKeyException;
	
	public LinkedinConnectedAccountVo getLinkedinConnectedAccount(
		long siteOwnerUid,
		String connectedAccountId)
		throws InvalidApiKeyException, NoSuchConnectedAccountException;
	
	
	
	public String createFacebookAuthorizationRequestUrl(
		long siteOwnerUid,
		String callbackUrl,
		Collection<FacebookPermissionType> permissions)
		throws InvalidApiKeyException;
	
	/**
	 * Adds accessTokenFetchResourceUrl to the three-argument overload, and Java selects between
	 * them by argument count.
	 */
	public String createFacebookAuthorizationRequestUrl(
		long siteOwnerUid,
		String callbackUrl,
		Collection<FacebookPermissionType> permissions,
		String accessTokenFetchResourceUrl)
		throws InvalidApiKeyException;
	
	/**
	 * It shares its parameter types with the four-argument overload above, which is why it carries
	 * a different name rather than overloading it.
	 */
	public String createFacebookAuthorizationRequestUrlFetch(
		long siteOwnerUid,
		String callbackUrl,
		Collection<FacebookPermissionType> permissions,
		String accessTokenFetchResourceUrl)
		throws InvalidApiKeyException;
	
	
	/**
	 * The only method without siteOwnerUid: it names the account by connectedAccountId and
	 * declares no NoSuchConnectedAccountException.
	 */
	public String createFacebookPermissionUpgradeRequestUrl(
		String connectedAccountId,
		String callbackUrl,
		Collection<FacebookPermissionType> permissions)
		throws InvalidApiKeyException;
	
	public FacebookConnectedAccountVo getFacebookConnectedAccount(
		long siteOwnerUid,
		String connectedAccountId)
		throws InvalidApiKeyException, NoSuchConnectedAccountException;



	public Collection<ConnectedAccountVo> findAllConnectedAccountsForSiteOwner(
		long siteOwnerUid)
		throws InvalidApiKeyException;
	
	
	public Collection<AccountEndpointVo> findAllAccountEndpointsForSiteOwner(
		long siteOwnerUid)
		throws InvalidApiKeyException;
	
	
	/**
	 * Returns the base ConnectedAccountVo for any provider, whereas the per-provider getters
	 * return their specific types.
	 */
	public ConnectedAccountVo getConnectedAccountById(
		long siteOwnerUid, 
		String connectedAccountId)
		throws InvalidApiKeyException, NoSuchConnectedAccountException;
	
	
	
	public AccountEndpointVo getAccountEndpointById(
		long siteOwnerUid, 
		String connectedAccountId,
		String endpointId)
		throws InvalidApiKeyException, NoSuchConnectedAccountException, NoSuchAccountEndpointException;

	
	
	/**
	 * Returns nothing and declares only the key error, as do both removal methods below.
	 */
	public void connectedAccountAuthenticationFailed(
		long siteOwnerUid, 
		String connectedAccountId)
		throws InvalidApiKeyException;
		


	
	public void removeConnectedAccount(
		long siteOwnerUid, 
		String connectedAccountId)
		throws InvalidApiKeyException;
	
	
	/**
	 * The endpoint is addressed by owner, account and endpoint ids together.
	 */
	public void removeAccountEndpoint(
		long siteOwnerUid, 
		String connectedAccountId, 
		String endpointId)
		throws InvalidApiKeyException;


}
