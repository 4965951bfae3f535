/*
 * Maps each SiteOwnerTokenService operation onto one protected ServiceConnection call, taking the
 * key from the ServiceConsumerKeyVo argument at every call. The provider-specific methods differ
 * only in the provider id string and the value class their result is cast to. Error handling comes
 * from the three v1 exception classes handed to the superclass. A null ServiceConsumerKeyVo fails
 * with NullPointerException before any request is sent.
 */
package com.lorvevik.sots.client.v1;

import com.lorvevik.sots.client.ServiceConnection;
import com.lorvevik.sots.client.v1.exception.*;
import com.lorvevik.sots.client.v1.vo.*;

import java.util.Collection;

/**
 * This class calls the site owner token service over HTTP.  It holds no key:
 * each call sends the key of the service consumer that it is given.
 */
public class SiteOwnerTokenServiceClient extends ServiceConnection<InvalidApiKeyException,
	NoSuchConnectedAccountException, NoSuchAccountEndpointException> implements SiteOwnerTokenService
{
	/**
	 * Constructor
	 * 
	 * @param serviceUrl The URL of the site owner token service
	 */
	public SiteOwnerTokenServiceClient(String serviceUrl)
	{
		// The five value classes are the ones read can produce; the abstract ConnectedAccountVo
		// and AccountEndpointVo are reached only through these subclasses. The exception classes
		// must match the service's error names by simple name.
		super(serviceUrl, InvalidApiKeyException.class, NoSuchConnectedAccountException.class,
			NoSuchAccountEndpointException.class, TwitterConnectedAccountVo.class, LinkedinConnectedAccountVo.class,
			FacebookConnectedAccountVo.class, TwitterEndpointVo.class, LinkedinEndpointVo.class);
	}
	
	public String createTwitterAuthorizationRequestUrl(ServiceConsumerKeyVo serviceConsumerKey, long siteOwnerUid,
		String callbackUrl) throws InvalidApiKeyException
	{
		// Twitter takes no permissions and no fetch URL; both nulls leave those parameters out of
		// the request.
		return createAuthorizationRequestUrl(serviceConsumerKey.getKey(), siteOwnerUid, callbackUrl, "twitter",
			null, null);
	}
	
	public TwitterConnectedAccountVo getTwitterConnectedAccount(ServiceConsumerKeyVo serviceConsumerKey,
		long siteOwnerUid, String connectedAccountId) throws InvalidApiKeyException, NoSuchConnectedAccountException
	{
		// The result type is inferred as TwitterConnectedAccountVo, so if the service answers
		// another provider's account element, a ClassCastException is raised at this return.
		return getConnectedAccount(serviceConsumerKey.getKey(), siteOwnerUid, connectedAccountId);
	}
	
	public String createLinkedinAuthorizationRequestUrl(ServiceConsumerKeyVo serviceConsumerKey, long siteOwnerUid,
		String callbackUrl) throws InvalidApiKeyException
	{
		return createAuthorizationRequestUrl(serviceConsumerKey.getKey(), siteOwnerUid, callbackUrl, "linkedin",
			null, null);
	}
	
	public LinkedinConnectedAccountVo getLinkedinConnectedAccount(ServiceConsumerKeyVo serviceConsumerKey,
		long siteOwnerUid, String connectedAccountId) throws InvalidApiKeyException, NoSuchConnectedAccountException
	{
		// As for Twitter, the cast to LinkedinConnectedAccountVo happens at this return.
		return getConnectedAccount(serviceConsumerKey.getKey(), siteOwnerUid, connectedAccountId);
	}
	
	public String createFacebookAuthorizationRequestUrl(ServiceConsumerKeyVo serviceConsumerKey, long siteOwnerUid,
		String callbackUrl, Collection<FacebookPermissionType> permissions) throws InvalidApiKeyException
	{
		// A null fetch URL drops accessTokenFetchResourceUrl from the request.
		return createFacebookAuthorizationRequestUrl(serviceConsumerKey, siteOwnerUid, callbackUrl, permissions, null);
	}
	
	public String createFacebookAuthorizationRequestUrl(ServiceConsumerKeyVo serviceConsumerKey, long siteOwnerUid,
		String callbackUrl, Collection<FacebookPermissionType> permissions, String accessTokenFetchResourceUrl)
		throws InvalidApiKeyException
	{
		// Permissions go as comma-joined constant names; a null collection omits them, while an
		// empty one sends an empty value.
		return createAuthorizationRequestUrl(serviceConsumerKey.getKey(), siteOwnerUid, callbackUrl, "facebook",
			permissions, accessTokenFetchResourceUrl);
	}
	
	public String createFacebookAuthorizationRequestUrlFetch(ServiceConsumerKeyVo serviceConsumerKey,
		long siteOwnerUid, String callbackUrl, Collection<FacebookPermissionType> permissions,
		String accessTokenFetchResourceUrl) throws InvalidApiKeyException
	{
		// Sends the same request as the five-argument overload; the tests check that both answer
		// URLs starting with the fetch URL.
		return createFacebookAuthorizationRequestUrl(serviceConsumerKey, siteOwnerUid, callbackUrl, permissions,
			accessTokenFetchResourceUrl);
	}
	
	public String createFacebookPermissionUpgradeRequestUrl(ServiceConsumerKeyVo serviceConsumerKey,
		String connectedAccountId, String callbackUrl, Collection<FacebookPermissionType> permissions)
		throws InvalidApiKeyException
	{
		// No siteOwnerUid goes with the upgrade; the consumer's key and the account id are all
		// that is sent.
		return createPermissionUpgradeRequestUrl(serviceConsumerKey.getKey(), connectedAccountId, callbackUrl,
			permissions);
	}
	
	public FacebookConnectedAccountVo getFacebookConnectedAccount(ServiceConsumerKeyVo serviceConsumerKey,
		long siteOwnerUid, String connectedAccountId) throws InvalidApiKeyException, NoSuchConnectedAccountException
	{
		return getConnectedAccount(serviceConsumerKey.getKey(), siteOwnerUid, connectedAccountId);
	}
	
	public Collection<ConnectedAccountVo> findAllConnectedAccountsForSiteOwner(ServiceConsumerKeyVo serviceConsumerKey,
		long siteOwnerUid) throws InvalidApiKeyException
	{
		// Each element of the answer becomes a provider subclass; the collection is a new list per
		// call, empty when the owner has no accounts.
		return findAll(serviceConsumerKey.getKey(), "connectedAccounts", siteOwnerUid, ConnectedAccountVo.class);
	}
	
	public Collection<AccountEndpointVo> findAllAccountEndpointsForSiteOwner(ServiceConsumerKeyVo serviceConsumerKey,
		long siteOwnerUid) throws InvalidApiKeyException
	{
		return findAll(serviceConsumerKey.getKey(), "accountEndpoints", siteOwnerUid, AccountEndpointVo.class);
	}
	
	public ConnectedAccountVo getConnectedAccountById(ServiceConsumerKeyVo serviceConsumerKey, long siteOwnerUid,
		String connectedAccountId) throws InvalidApiKeyException, NoSuchConnectedAccountException
	{
		// Unlike the provider getters, the result only has to be a ConnectedAccountVo, so an
		// account of any provider is accepted.
		return getConnectedAccount(serviceConsumerKey.getKey(), siteOwnerUid, connectedAccountId);
	}
	
	public AccountEndpointVo getAccountEndpointById(ServiceConsumerKeyVo serviceConsumerKey, long siteOwnerUid,
		String connectedAccountId, String endpointId)
		throws InvalidApiKeyException, NoSuchConnectedAccountException, NoSuchAccountEndpointException
	{
		// A bad key, an unknown account and an unknown endpoint each map to their own declared
		// exception.
		return getAccountEndpoint(serviceConsumerKey.getKey(), siteOwnerUid, connectedAccountId, endpointId);
	}
	
	public void connectedAccountAuthenticationFailed(ServiceConsumerKeyVo serviceConsumerKey, long siteOwnerUid,
		String connectedAccountId) throws InvalidApiKeyException
	{
		// Only an invalid key maps to a checked exception; any other error from the service
		// surfaces as IllegalStateException.
		reportAuthenticationFailure(serviceConsumerKey.getKey(), siteOwnerUid, connectedAccountId);
	}
	
	public void removeConnectedAccount(ServiceConsumerKeyVo serviceConsumerKey, long siteOwnerUid,
		String connectedAccountId) throws InvalidApiKeyException
	{
		// Sent as DELETE; as with reporting, any error other than a bad key surfaces as
		// IllegalStateException.
		deleteConnectedAccount(serviceConsumerKey.getKey(), siteOwnerUid, connectedAccountId);
	}
	
	public void removeAccountEndpoint(ServiceConsumerKeyVo serviceConsumerKey, long siteOwnerUid,
		String connectedAccountId, String endpointId) throws InvalidApiKeyException
	{
		// The endpoint is named by the account id together with its own id.
		deleteAccountEndpoint(serviceConsumerKey.getKey(), siteOwnerUid, connectedAccountId, endpointId);
	}
}
