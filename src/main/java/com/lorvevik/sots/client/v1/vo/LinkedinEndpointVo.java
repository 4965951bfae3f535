package com.lorvevik.sots.client.v1.vo;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * This class represents an existing LinkedIn account endpoint.
 */
@XmlRootElement(name = "linkedinEndpoint")
public class LinkedinEndpointVo extends AccountEndpointVo {}
