// Stand-in for WorkManager's WorkLauncher (scheduling.Task): a marker here, its members are the implementer's own.
package scheduling

interface Task
