/*
 * Plain data holder that ties a terminal id to a display label and a chain name; unlike the other
 * classes in this package, it does not extend CouchDbDocument.
 */
package db;

import java.math.BigInteger;

public class TerminalLocationCouchDB
{
	private String label;
	private String chain;
	/**
	 * BigInteger places no upper bound on the size of the id.
	 */
	private BigInteger terminalId;

	public String getLabel()
	{
		return label;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}

	public String getChain()
	{
		return chain;
	}

	public void setChain(String chain)
	{
		this.chain = chain;
	}

	public BigInteger getTerminalId()
	{
		return terminalId;
	}

	public void setTerminalId(BigInteger terminalId)
	{
		this.terminalId = terminalId;
	}
}
