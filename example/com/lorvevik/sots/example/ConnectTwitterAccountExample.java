package com.lorvevik.sots.example;

import com.lorvevik.sots.client.v2.SiteOwnerTokenService;
import com.lorvevik.sots.client.v2.SiteOwnerTokenServiceClient;
import com.lorvevik.sots.client.v2.vo.*;

import java.net.*;

/**
 * main(SERVICE_URL, API_KEY): connects a Twitter account for a site owner, then prints the owner's
 * accounts and endpoints.
 */
public class ConnectTwitterAccountExample {
	public static void main(String[] args) throws Exception {
		SiteOwnerTokenService service = new SiteOwnerTokenServiceClient(args[0], args[1]);
		// the user's browser opens the URL, agrees at the provider and is sent back to the callback URL
		URL url = new URL(service.createTwitterAuthorizationRequestUrl(42, "http://localhost/connected"));
		HttpURLConnection browser = (HttpURLConnection) url.openConnection();
		browser.setInstanceFollowRedirects(false);
		System.out.println(browser.getHeaderField("Location").replaceAll(".*connectedAccountId=", "Connected "));
		for (ConnectedAccountVo account : service.findAllConnectedAccountsForSiteOwner(42)) {
			System.out.println("Account " + account.getId() + " " + account.getType());
		}
		for (AccountEndpointVo endpoint : service.findAllAccountEndpointsForSiteOwner(42)) {
			System.out.println("Endpoint " + endpoint.getId() + " of account " + endpoint.getConnectedAccountId());
		}
	}
}
