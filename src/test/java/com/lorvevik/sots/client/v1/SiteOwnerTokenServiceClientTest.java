/*
 * Runs the v1 client against a local stub, sending the consumer key with every call and reusing
 * the v2 test's callback URL and its redirect-reading open helper. JUnit makes a new instance for
 * each test, so the field initializers start a fresh stub, which is stopped after that test.
 */
package com.lorvevik.sots.client.v1;

import static com.lorvevik.sots.client.v1.vo.FacebookPermissionType.*;
import static com.lorvevik.sots.client.v2.SiteOwnerTokenServiceClientTest.CALLBACK;
import static com.lorvevik.sots.client.v2.SiteOwnerTokenServiceClientTest.open;
import static org.junit.Assert.*;

import com.lorvevik.sots.client.v1.exception.*;
import com.lorvevik.sots.client.v1.vo.*;
import com.lorvevik.sots.stub.SiteOwnerTokenServiceStub;

import java.util.List;

import org.junit.*;

public class SiteOwnerTokenServiceClientTest
{
	/**
	 * The stub is given the key "key", which the ServiceConsumerKeyVo below carries; the first
	 * test shows another key is refused.
	 */
	private SiteOwnerTokenServiceStub stub = new SiteOwnerTokenServiceStub(0, "key");
	private SiteOwnerTokenService service = new SiteOwnerTokenServiceClient(stub.getUrl());
	private ServiceConsumerKeyVo key = new ServiceConsumerKeyVo();
	
	public SiteOwnerTokenServiceClientTest() throws Exception
	{
		// Set in the constructor, after the field initializers have run, so every test sends
		// "key".
		key.setKey("key");
	}
	
	@After
	public void stop()
	{
		stub.stop();
	}
	
	@Test
	public void connectsAccountsForTheConsumerWhoseKeyItIsGiven() throws Exception
	{
		ServiceConsumerKeyVo unknown = new ServiceConsumerKeyVo();
		unknown.setKey("unknown");
		// A key the stub does not know is refused before any account is made.
		assertThrows(InvalidApiKeyException.class,
			() -> service.createTwitterAuthorizationRequestUrl(unknown, 1, CALLBACK));
		String twitter = open(service.createTwitterAuthorizationRequestUrl(key, 1, CALLBACK));
		assertEquals(twitter, service.getTwitterConnectedAccount(key, 1, twitter).getId());
		String linkedin = open(service.createLinkedinAuthorizationRequestUrl(key, 1, CALLBACK));
		assertEquals(linkedin, service.getLinkedinConnectedAccount(key, 1, linkedin).getId());
		String facebook = open(service.createFacebookAuthorizationRequestUrl(key, 1, CALLBACK, List.of(EMAIL)));
		// The upgrade adds PUBLISH_STREAM to the EMAIL granted at connection, and the permissions
		// come back in that order.
		open(service.createFacebookPermissionUpgradeRequestUrl(key, facebook, CALLBACK, List.of(PUBLISH_STREAM)));
		assertEquals(List.of(EMAIL, PUBLISH_STREAM),
			service.getFacebookConnectedAccount(key, 1, facebook).getPermissions());
		String fetch = stub.getUrl() + "/fetch/";
		// With a fetch URL, the authorization URL the service answers begins with it, for both
		// Facebook overloads.
		assertTrue(service.createFacebookAuthorizationRequestUrl(key, 1, CALLBACK, List.of(), fetch).startsWith(fetch));
		assertTrue(service.createFacebookAuthorizationRequestUrlFetch(key, 1, CALLBACK, List.of(), fetch).startsWith(fetch));
	}
	
	@Test
	public void managesTheAccountsAndEndpointsOfASiteOwner() throws Exception
	{
		String id = open(service.createTwitterAuthorizationRequestUrl(key, 1, CALLBACK));
		assertEquals(1, service.findAllConnectedAccountsForSiteOwner(key, 1).size());
		// Connecting Twitter also yields one endpoint, whose id is taken from the owner's list.
		String endpointId = service.findAllAccountEndpointsForSiteOwner(key, 1).iterator().next().getId();
		assertEquals(id, service.getAccountEndpointById(key, 1, id, endpointId).getConnectedAccountId());
		service.connectedAccountAuthenticationFailed(key, 1, id);
		assertTrue(service.getConnectedAccountById(key, 1, id).isAuthenticationFailed());
		// Removing the endpoint makes it unknown while the account stays; removing the account
		// then makes the account unknown too.
		service.removeAccountEndpoint(key, 1, id, endpointId);
		assertThrows(NoSuchAccountEndpointException.class,
			() -> service.getAccountEndpointById(key, 1, id, endpointId));
		service.removeConnectedAccount(key, 1, id);
		assertThrows(NoSuchConnectedAccountException.class, () -> service.getConnectedAccountById(key, 1, id));
	}
}
