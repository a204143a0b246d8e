/*
 * Base for a parsed server reply: it holds the request URL and parameters, and load turns the
 * reply text into a nested map in parsedCache. Subclasses may handle the text themselves by
 * overriding isValid and returning true. Otherwise the default false sends it to the DOM parser,
 * which maps each child of the root element by tag name, giving text content, attribute maps or
 * nested maps.
 */
package com.eldevex.android.phone.pellator.merchant.net;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParserException;

public abstract class XmlResponse {
    public int maxRetries;
    /**
     * Created on the first parse and kept, so repeated loads merge into one map, with later values
     * replacing earlier ones under the same key.
     */
    protected Map parsedCache;
    protected RequestParams params;
    protected String url;

    public XmlResponse(String url, RequestParams params) {
        this.url = url;
        this.params = params;
        this.maxRetries = 3;
    }

    public final String getUrl() {
        return this.url;
    }

    protected boolean isValid(String xmlResponse) throws XmlPullParserException, IOException {
        return false;
    }

    public final RequestParams getParams() {
        return this.params;
    }

    // Falls back to generic DOM parsing unless a subclass has handled the response
    public final void load(String xmlResponse) {
        try {
            // A null reply, as postRequest gives for an empty URL, leaves the cache untouched.
            if (xmlResponse != null && !isValid(xmlResponse)) {
                parseXml(xmlResponse);
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private boolean parseXml(String xmlResponse) {
        // The XML declaration is added only when the cache is first created; on later calls the
        // text is parsed as given.
        if (this.parsedCache == null) {
            this.parsedCache = new HashMap();
            if (xmlResponse.indexOf("<?xml") == -1) {
                xmlResponse = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" + xmlResponse;
            }
        }
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                // do not resolve external entities from server responses
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
                // feature not supported by this parser
            }
            Element root = factory.newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xmlResponse.getBytes())).getDocumentElement();
            // Null for a childless root, in which case nothing is added.
            HashMap map = elementToMap(root);
            if (map != null) {
                this.parsedCache.putAll(map);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
        // The result is true when any entry has been stored, including ones from earlier loads.
        return this.parsedCache.size() > 0;
    }

    // Repeated tag names get the child index appended to keep them apart
    private HashMap elementToMap(Element element) {
        HashMap retVal = null;
        if (element != null) {
            NodeList kids = element.getChildNodes();
            if (kids.getLength() > 0) {
                retVal = new HashMap();
                for (int i = 0; i < kids.getLength(); i++) {
                    Node n = kids.item(i);
                    // Childless nodes, including whitespace text between elements and empty tags,
                    // are kept only when they carry attributes, stored as an attribute map.
                    if (n.getChildNodes() == null || n.getChildNodes().getLength() <= 0) {
                        if (n.getAttributes() != null && n.getAttributes().getLength() > 0) {
                            // Whitespace text nodes count in i, so two <Row a="1"/> siblings
                            // separated by line breaks are stored as Row and Row3.
                            if (retVal.containsKey(n.getNodeName())) {
                                retVal.put(String.valueOf(n.getNodeName()) + i, attributesToMap(n));
                            } else {
                                retVal.put(n.getNodeName(), attributesToMap(n));
                            }
                        }
                    } else {
                        Element elem = (Element) n;
                        if (hasOnlyTextChildren(elem)) {
                            StringBuilder str = new StringBuilder();
                            NodeList children = n.getChildNodes();
                            for (int j = 0; j < children.getLength(); j++) {
                                str.append(n.getChildNodes().item(j).getNodeValue());
                            }
                            // Text-only content is stored as a StringBuilder, not a String, and a
                            // repeated tag name replaces the earlier value instead of getting an
                            // index.
                            retVal.put(n.getNodeName(), str);
                        } else {
                            // Mixed or nested content is mapped recursively under the tag name,
                            // with the same index rule for repeats.
                            if (retVal.containsKey(elem.getTagName())) {
                                retVal.put(String.valueOf(elem.getTagName()) + i, elementToMap(elem));
                            } else {
                                retVal.put(elem.getTagName(), elementToMap(elem));
                            }
                        }
                    }
                }
            }
        }
        return retVal;
    }

    /**
     * Only DOM text nodes count as text. A CDATA section or a comment child makes the element count
     * as nested.
     */
    private static boolean hasOnlyTextChildren(Element e) {
        NodeList kids = e.getChildNodes();
        for (int i = 0; i < kids.getLength(); i++) {
            if (kids.item(i).getNodeType() != Node.TEXT_NODE) {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps each attribute name to its value; returns null when the node has none.
     */
    private static HashMap attributesToMap(Node node) {
        HashMap retMap = null;
        if (node != null) {
            NamedNodeMap attributes = node.getAttributes();
            if (attributes.getLength() > 0) {
                retMap = new HashMap();
                for (int j = 0; j < attributes.getLength(); j++) {
                    Node att = attributes.item(j);
                    retMap.put(att.getNodeName(), att.getNodeValue());
                }
            }
        }
        return retMap;
    }
}
