// Stand-in for a library marker interface the merged class implements; none of its members are called.
package config

interface ConfigRepository
