package com.prilaren.destinations
