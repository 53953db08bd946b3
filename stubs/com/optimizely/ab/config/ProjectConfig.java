// Stand-in for the Optimizely SDK's ProjectConfig: the members the code reads.
package com.optimizely.ab.config;

import java.util.Map;

public interface ProjectConfig {
    String getRevision();

    Map<String, ?> getExperimentIdMapping();
}
