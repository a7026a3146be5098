/*
 * Persistent system user whose named queries all return SystemUserDO values: by exact login name,
 * by id, or by login-name prefix.
 */
package org.dorlanix.security.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

/**
 * A system user with a login name. Autocomplete matches login names that start with the text.
 */
@Entity
@NamedQueries({
	// The last query keeps names where LOCATE finds the text at position 1, which is a prefix
	// match; with the sort by name, "al" gives albert before alice.
	@NamedQuery(name = "SystemUser.SystemUserDOByLoginName",
		query = "SELECT NEW org.dorlanix.security.domain.SystemUserDO(u.id, u.loginName) FROM SystemUser u"
			+ " WHERE u.loginName = :loginName"),
	@NamedQuery(name = "SystemUser.SystemUserDOById",
		query = "SELECT NEW org.dorlanix.security.domain.SystemUserDO(u.id, u.loginName) FROM SystemUser u"
			+ " WHERE u.id = :id"),
	@NamedQuery(name = "SystemUser.SystemUserAutoByLoginName",
		query = "SELECT NEW org.dorlanix.security.domain.SystemUserDO(u.id, u.loginName) FROM SystemUser u"
			+ " WHERE LOCATE(:loginName, u.loginName) = 1 ORDER BY u.loginName")
})
public class SystemUser {
	// The database generates the id on insert.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	protected Integer     id;
	protected String      loginName;
}
