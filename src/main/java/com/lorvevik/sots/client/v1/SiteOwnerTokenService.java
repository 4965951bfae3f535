/*
 * Declares client operations on accounts a site owner has linked through Twitter, LinkedIn or
 * Facebook: building authorization request strings, fetching connected accounts, listing and
 * looking up accounts and endpoints, and removing or flagging them. Every method takes a
 * ServiceConsumerKeyVo first and declares InvalidApiKeyException. All but one also take a long
 * siteOwnerUid, and endpoints are addressed by an account id plus an endpoint id.
 */
package com.lorvevik.sots.client.v1;

import com.lorvevik.sots.client.v1.exception.InvalidApiKeyException;
import com.lorvevik.sots.client.v1.exception.NoSuchAccountEndpointException;
import com.lorvevik.sots.client.v1.exception.NoSuchConnectedAccountException;
import com.lorvevik.sots.client.v1.vo.AccountEndpointVo;
import com.lorvevik.sots.client.v1.vo.ConnectedAccountVo;
import com.lorvevik.sots.client.v1.vo.FacebookConnectedAccountVo;
import com.lorvevik.sots.client.v1.vo.FacebookPermissionType;
import com.lorvevik.sots.client.v1.vo.LinkedinConnectedAccountVo;
import com.lorvevik.sots.client.v1.vo.ServiceConsumerKeyVo;
import com.lorvevik.sots.client.v1.vo.TwitterConnectedAccountVo;

import java.util.Collection;

/**
 * Interface for a site owner token service client, which manages
 * OAuth connected accounts on behalf of site owners.
 */
public interface SiteOwnerTokenService
{	
	public String createTwitterAuthorizationRequestUrl(
		ServiceConsumerKeyVo serviceConsumerKey,
		long siteOwnerUid,
		String callbackUrl)
		throws InvalidApiKeyException;
	
	/**
	 * Needs both the owner id and connectedAccountId, and callers must catch
	 * NoSuchConnectedAccountException as well as the key error.
	 */
	public TwitterConnectedAccountVo getTwitterConnectedAccount(
		ServiceConsumerKeyVo serviceConsumerKey,
		long siteOwnerUid,
		String connectedAccountId)
		throws InvalidApiKeyException, NoSuchConnectedAccountException;
	
	
	public String createLinkedinAuthorizationRequestUrl(
		ServiceConsumerKeyVo serviceConsumerKey,
		long siteOwnerUid,
		String callbackUrl)
		throws InvalidApiKeyException;
	
	public LinkedinConnectedAccountVo getLinkedinConnectedAccount(
		ServiceConsumerKeyVo serviceConsumerKey,
		long siteOwnerUid,
		String connectedAccountId)
		throws InvalidApiKeyException, NoSuchConnectedAccountException;
	
	
	
	public String createFacebookAuthorizationRequestUrl(
		ServiceConsumerKeyVo serviceConsumerKey,
		long siteOwnerUid,
		String callbackUrl,
		Collection<FacebookPermissionType> permissions)
		throws InvalidApiKeyException;
	
	/**
	 * This overload adds accessTokenFetchResourceUrl, and Java selects between the two by argument
	 * count.
	 */
	public String createFacebookAuthorizationRequestUrl(
		ServiceConsumerKeyVo serviceConsumerKey,
		long siteOwnerUid,
		String callbackUrl,
		Collection<FacebookPermissionType> permissions,
		String accessTokenFetchResourceUrl)
		throws InvalidApiKeyException;
	
	/**
	 * It has the same parameter types as the five-argument overload above, so it cannot overload
	 * that method and needs its own name; callers choose between the two by name alone.
	 */
	public String createFacebookAuthorizationRequestUrlFetch(
		ServiceConsumerKeyVo serviceConsumerKey,
		long siteOwnerUid,
		String callbackUrl,
		Collection<FacebookPermissionType> permissions,
		String accessTokenFetchResourceUrl)
		throws InvalidApiKeyException;
	
	
	/**
	 * The only method without siteOwnerUid: the account is named by connectedAccountId alone, and
	 * no NoSuchConnectedAccountException is declared.
	 */
	public String createFacebookPermissionUpgradeRequestUrl(
		ServiceConsumerKeyVo serviceConsumerKey,
		String connectedAccountId,
		String callbackUrl,
		Collection<FacebookPermissionType> permissions)
		throws InvalidApiKeyException;
	
	public FacebookConnectedAccountVo getFacebookConnectedAccount(
		ServiceConsumerKeyVo serviceConsumerKey,
		long siteOwnerUid,
		String connectedAccountId)
		throws InvalidApiKeyException, NoSuchConnectedAccountException;



	/**
	 * Declares no lookup exception, so an owner with no accounts raises no checked error.
	 */
	public Collection<ConnectedAccountVo> findAllConnectedAccountsForSiteOwner(
		ServiceConsumerKeyVo serviceConsumerKey,
		long siteOwnerUid)
		throws InvalidApiKeyException;
	
	
	public Collection<AccountEndpointVo> findAllAccountEndpointsForSiteOwner(
		ServiceConsumerKeyVo serviceConsumerKey, 
		long siteOwnerUid)
		throws InvalidApiKeyException;
	
	
	public ConnectedAccountVo getConnectedAccountById(
		ServiceConsumerKeyVo serviceConsumerKey,
		long siteOwnerUid, 
		String connectedAccountId)
		throws InvalidApiKeyException, NoSuchConnectedAccountException;
	
	
	
	/**
	 * Three checked exceptions separate a rejected key, an unknown account and an unknown endpoint
	 * within that account.
	 */
	public AccountEndpointVo getAccountEndpointById(
		ServiceConsumerKeyVo serviceConsumerKey,
		long siteOwnerUid, 
		String connectedAccountId,
		String endpointId)
		throws InvalidApiKeyException, NoSuchConnectedAccountException, NoSuchAccountEndpointException;

	
	
	public void connectedAccountAuthenticationFailed(
		ServiceConsumerKeyVo serviceConsumerKey,
		long siteOwnerUid, 
		String connectedAccountId)
		throws InvalidApiKeyException;
		


	
	/**
	 * Declares only the key error, so no checked exception reports a connectedAccountId that
	 * matches nothing.
	 */
	public void removeConnectedAccount(
		ServiceConsumerKeyVo serviceConsumerKey,
		long siteOwnerUid, 
		String connectedAccountId)
		throws InvalidApiKeyException;
	
	
	/**
	 * The endpoint is addressed by owner, account and endpoint ids, and as with account removal,
	 * only the key error is declared.
	 */
	public void removeAccountEndpoint(
		ServiceConsumerKeyVo serviceConsumerKey,
		long siteOwnerUid, 
		String connectedAccountId, 
		String endpointId)
		throws InvalidApiKeyException;


}
