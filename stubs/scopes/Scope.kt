// Stand-in for kotlin-reflect's MemberScope (resolve.scopes), named Scope by the code.
package scopes

interface Scope
