/*
 * Stand-in for the site owner token service and the OAuth providers behind it, which can't be had here.
 * An authorization URL it gives out, opened, connects an account at once, as if the user agreed.
 */
package com.lorvevik.sots.stub;

import com.lorvevik.sots.client.v2.exception.*;
import com.lorvevik.sots.client.v2.vo.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.xml.bind.*;

/**
 * Serves the token service's REST resources from an in-memory map over a local HTTP server,
 * checking the X-Api-Key header against the keys given at construction. Unlike a real OAuth flow,
 * a GET of an authorization URL it handed out contacts no provider and asks the user nothing. It
 * creates the account at once, uses random UUIDs as the access token and secret, and redirects
 * straight to the callback URL with the new connectedAccountId.
 */
public class SiteOwnerTokenServiceStub {
	private final HttpServer server;
	private final List<String> keys;
	private final JAXBContext context;
	private final Map<String, Map<String, String>> requests = new HashMap<>();
	/** Accounts by "siteOwnerUid/accountId", endpoints by "siteOwnerUid/accountId/endpointId". */
	private final Map<String, Object> store = new HashMap<>();
	
	public SiteOwnerTokenServiceStub(int port, String... keys) throws Exception {
		this.keys = Arrays.asList(keys);
		this.context = JAXBContext.newInstance(TwitterConnectedAccountVo.class, LinkedinConnectedAccountVo.class,
			FacebookConnectedAccountVo.class, TwitterEndpointVo.class, LinkedinEndpointVo.class,
			ResourceExceptionMapper.class);
		this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		this.server.createContext("/", this::handle);
		this.server.start();
	}
	
	public static void main(String[] args) throws Exception {
		System.out.println(new SiteOwnerTokenServiceStub(Integer.parseInt(args[0]),
			Arrays.copyOfRange(args, 1, args.length)).getUrl());
	}
	
	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}
	
	public void stop() {
		server.stop(0);
	}
	
	private void handle(HttpExchange exchange) throws IOException {
		String method = exchange.getRequestMethod();
		String path = exchange.getRequestURI().getPath();
		try {
			Map<String, String> query = new HashMap<>();
			String raw = exchange.getRequestURI().getRawQuery();
			for (String pair : raw == null ? new String[0] : raw.split("&")) {
				String[] nameValue = pair.split("=", 2);
				query.put(nameValue[0], URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
			}
			Map<String, String> request = method.equals("GET")
				? requests.remove(path.substring(path.lastIndexOf('/') + 1)) : null;
			if (request != null) {
				// the user's browser, back from the provider
				String callbackUrl = request.get("callbackUrl");
				exchange.getResponseHeaders().set("Location", callbackUrl + (callbackUrl.contains("?") ? "&" : "?")
					+ "connectedAccountId=" + authorize(request));
				respond(exchange, 302, "");
				return;
			}
			if (!keys.contains(exchange.getRequestHeaders().getFirst("X-Api-Key"))) {
				throw new InvalidApiKeyException();
			}
			String owner = query.get("siteOwnerUid") + "/";
			String account = owner + query.get("connectedAccountId");
			String endpoint = account + "/" + query.get("endpointId");
			String body = "";
			switch (method + " " + path) {
			case "POST /authorizationRequests":
			case "POST /permissionUpgradeRequests":
				String id = newId();
				requests.put(id, query);
				body = query.getOrDefault("accessTokenFetchResourceUrl", getUrl() + "/authorize") + "/" + id;
				break;
			case "GET /connectedAccounts":
			case "GET /accountEndpoints":
				Class<?> type = path.equals("/connectedAccounts") ? ConnectedAccountVo.class : AccountEndpointVo.class;
				StringBuilder list = new StringBuilder();
				for (Map.Entry<String, Object> entry : store.entrySet()) {
					if (entry.getKey().startsWith(owner) && type.isInstance(entry.getValue())) {
						list.append(xml(entry.getValue()));
					}
				}
				body = "<" + path.substring(1) + ">" + list + "</" + path.substring(1) + ">";
				break;
			case "GET /connectedAccount":
				body = xml(find(account, NoSuchConnectedAccountException::new));
				break;
			case "GET /accountEndpoint":
				find(account, NoSuchConnectedAccountException::new);
				body = xml(find(endpoint, NoSuchAccountEndpointException::new));
				break;
			case "POST /authenticationFailure":
				if (store.get(account) instanceof ConnectedAccountVo connected) {
					connected.setAuthenticationFailed(true);
				}
				break;
			case "DELETE /connectedAccount":
				store.keySet().removeIf(key -> key.equals(account) || key.startsWith(account + "/"));
				break;
			case "DELETE /accountEndpoint":
				store.remove(endpoint);
				break;
			default:
				throw new IllegalArgumentException("No resource " + method + " " + path);
			}
			respond(exchange, body.isEmpty() ? 204 : 200, body);
		} catch (Exception e) {
			respond(exchange, e instanceof InvalidApiKeyException ? 401
				: e.getClass().getSimpleName().startsWith("NoSuch") ? 404 : 400, xml(new ResourceExceptionMapper(e)));
		}
	}
	
	/** Connects an account, or adds the permissions of an upgrade request. */
	private String authorize(Map<String, String> request) throws NoSuchConnectedAccountException {
		List<FacebookPermissionType> permissions = Arrays.stream(request.getOrDefault("permissions", "").split(","))
			.filter(name -> !name.isEmpty()).map(FacebookPermissionType::valueOf).collect(Collectors.toList());
		String id = request.get("connectedAccountId");
		if (id != null) {
			FacebookConnectedAccountVo account = (FacebookConnectedAccountVo) store.entrySet().stream()
				.filter(entry -> entry.getKey().endsWith("/" + id)).map(Map.Entry::getValue).findFirst()
				.orElseThrow(NoSuchConnectedAccountException::new);
			permissions.removeAll(account.getPermissions());
			account.getPermissions().addAll(permissions);
			return id;
		}
		ConnectedAccountVo account;
		AccountEndpointVo endpoint = null;
		switch (request.get("tokenProviderId")) {
		case "twitter":
			TwitterConnectedAccountVo twitter = new TwitterConnectedAccountVo();
			twitter.setType(ConnectedAccountType.TWITTER_OAUTH1);
			twitter.setAccessTokenSecret(newId());
			account = twitter;
			endpoint = new TwitterEndpointVo();
			break;
		case "linkedin":
			LinkedinConnectedAccountVo linkedin = new LinkedinConnectedAccountVo();
			linkedin.setType(ConnectedAccountType.LINKEDIN_OAUTH1);
			linkedin.setAccessTokenSecret(newId());
			account = linkedin;
			endpoint = new LinkedinEndpointVo();
			break;
		case "facebook":
			FacebookConnectedAccountVo facebook = new FacebookConnectedAccountVo();
			facebook.setType(ConnectedAccountType.FACEBOOK_OAUTH2);
			facebook.setPermissions(permissions);
			account = facebook;
			break;
		default:
			throw new IllegalArgumentException("No token provider " + request.get("tokenProviderId"));
		}
		account.setId(newId());
		account.setAccessToken(newId());
		String key = request.get("siteOwnerUid") + "/" + account.getId();
		store.put(key, account);
		if (endpoint != null) {
			endpoint.setId(newId());
			endpoint.setConnectedAccountId(account.getId());
			store.put(key + "/" + endpoint.getId(), endpoint);
		}
		return account.getId();
	}
	
	private static String newId() {
		return UUID.randomUUID().toString();
	}
	
	private <E extends Exception> Object find(String key, Supplier<E> notFound) throws E {
		if (!store.containsKey(key)) {
			throw notFound.get();
		}
		return store.get(key);
	}
	
	private String xml(Object value) throws IOException {
		StringWriter out = new StringWriter();
		try {
			Marshaller marshaller = context.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
			marshaller.marshal(value, out);
		} catch (JAXBException e) {
			throw new IOException(e);
		}
		return out.toString();
	}
	
	private static void respond(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}
}
